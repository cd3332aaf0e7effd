/*
 * Carries one stock-check record under snake_case fields and derives from it a text key, a coil
 * size label and a Gson JSON copy.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson
import kr.co.tc.costis.common.utils.formatCoilSize

data class StockCheckResponse(
    val plac_busc: String,
    val item_code: String,
    val quantity: Int,
    val prod_no: String,
    val prod_seq2: String? = null,
    val prod_year: Int,            // 생산년도
    val out_date: String? = null,
    val weight: Int,
    val out_sect: String? = null,
    val spec: String,
    val thick: Double,
    val cust_code: String,
    val epc_code2: String? = null,
    val site: String,
    val prod_sect: Int,
    val len: Double,
    val prod_seq: Int,
    val out_sect_name: String? = null,
    val width: Double,
    val epc_code: String? = null
) {
    /**
     * Literal " + " separates parts: year 2023, prod_no "A1", seq 5 give "2023 + A1 + 5".
     */
    fun getKey() = "$prod_year + $prod_no + $prod_seq"
    /**
     * Recomputed on each read; len goes in as text, so 1200.0 becomes "1200.0".
     */
    val size get() = formatCoilSize(thick, width, len.toString())
    fun getOrigin(): String = Gson().toJson(this)
}
