/*
 * Holds one product row, builds a dash-joined key with the product number trimmed, formats a size
 * string, and serializes to JSON with Gson.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson

import kr.co.tc.costis.common.utils.formatCoilSize

data class ProductResponse(
    val prod: String,
    val prod_sect: String,
    val prod_no: String,
    val prod_seq2: Int?,
    val len: Any,
    val prod_seq: Int,
    val prod_year: Int,
    val out_date: String,
    val width: Double,
    val weight: Int,
    val cycle_no: Double,
    val thick: Double,
    var barcode: String?,
    var ori_barcode: String?,
    val carIdx: String,
) {
    val key: String get() {
        // For example, year 24, number " A1 " and seq 3 give "24-A1-3".
        return "$prod_year-${prod_no.trim()}-$prod_seq"
    }

    fun getSize() : String {
        // len is typed Any, so its toString text is passed, whatever type it holds.
        return formatCoilSize(thick, width, len.toString())
    }
    fun getOrigin() : String = Gson().toJson(this)
}
