/*
 * Holds one production line record as immutable string fields in a data class.
 */
package kr.co.tc.costis.data.model

data class ManuLineResponse(
    val plac_busc: String,

    val manu_linn: String,
    
    val manuLine: String,

    val manu_line: String,
    val line_sect: String,
)
