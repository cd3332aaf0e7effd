/*
 * Maps one stock row; the optional dimensions default to null when they are not given.
 */
package kr.co.tc.costis.data.model

import kr.co.tc.costis.common.utils.formatCoilSize

// 재고 정보 응답
data class StockResponse(
    val key: Key,
    val prod_sect: String,
    val prod_year: Int,
    val prod_no: String,
    val prod_seq: Int,
    val prod_seq2: String?,
    val item_code: String,
    val thick: Double? = null,
    val width: Double? = null,
    val len: Double? = null,
    val quantity: Int,
    val weight: Int,
    val cust_code: String?,
    val site: String?,
    val inout_gubn: Int,
) {
    // 이미지 조회/등록 키
    data class Key(val fIdItem: String)

    /**
     * len passes through toString, so 6000.0 becomes "6000.0" and prints as 6000; a null dimension
     * makes the size "-".
     */
    val size: String
        get() = formatCoilSize(thick, width, len?.toString())
}
