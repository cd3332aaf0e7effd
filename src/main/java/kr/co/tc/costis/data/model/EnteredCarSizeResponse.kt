/*
 * Holds one entered car's load size (weight, thickness, width) with its site and gate, reading
 * cycle, sequence and registration values as Double.
 */
package kr.co.tc.costis.data.model

data class EnteredCarSizeResponse(
    val plac_busc: String,
    val in_date: String,
    val weight: Int,
    val gubn: String,
    val cycle_no: Double,
    val thick: Double,
    val reg_date: Double,
    val size: String,
    val car_no: String,
    val width: Double,
    val company_code: String,
    val gate: String,
    val seq: Double,
    val site: String,
)
