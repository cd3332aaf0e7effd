/*
 * Holds the same label and code pairs as Company; displayNames lists labels in declaration order
 * and fromDisplayName returns null for unknown labels.
 */
package kr.co.tc.costis.common.types

enum class CompanyType(
    val displayName: String,
    val code: String
) {
    SHILLA("가온제강", "shilla"),
    TAECHANG("누리제강", "taechang");

    companion object {
        fun fromDisplayName(name: String): CompanyType? =
            entries.find { it.displayName == name }

        fun displayNames(): List<String> = entries.map { it.displayName }
    }
}
