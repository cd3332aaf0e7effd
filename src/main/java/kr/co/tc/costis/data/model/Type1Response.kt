/*
 * Holds one entry's name, code and pic, all non-null strings.
 */
package kr.co.tc.costis.data.model

data class Type1Response(
    val mc_name: String,
    val mc_code: String,
    val pic: String
)
