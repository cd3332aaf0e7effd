/*
 * Immutable value for one product line on a shipping order, with two computed properties derived
 * from its fields.
 */
package kr.co.tc.costis.data.model

import kr.co.tc.costis.common.utils.formatCoilSize

data class CarShippingProductResponse(
    val cnt: Int,
    val confirm_chk: String,
    val confirm_date: Long,
    val confirm_user: String,
    val cust_code: String,
    val len: Double,
    val out_date: String,
    val plac_arrn: String,
    val prod: String,
    val prod_no: String,
    val prod_sect: String,
    val prod_seq: Int,
    val prod_seq2: Int?,
    val prod_year: String,
    val quantity: Int,
    val ship_ordd: Long,
    val ship_ordn: String,
    val site: String,
    val thick: Double,
    val weight: Int,
    val width: Double,
    val idx: String,
) {
    /**
     * Joins year, trimmed product number and sequence with hyphens, so "24", " A7 ", 3 gives
     * "24-A7-3"; prod_seq2 is left out.
     */
    val key: String
        get() = "${prod_year}-${prod_no.trim()}-${prod_seq}"

    /**
     * Recomputed on each read; len is passed as Double.toString text, so 1200 becomes "1200.0".
     */
    val size: String
        get() = formatCoilSize(thick, width, len.toString());
}
