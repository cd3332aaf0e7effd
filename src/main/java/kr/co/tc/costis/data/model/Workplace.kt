/*
 * Holds a workplace's code and display name, both empty strings by default.
 */
package kr.co.tc.costis.data.model

data class Workplace(
    val code: String = "",
    val displayName: String = ""
)
