/*
 * Holds one product report record with up to three image file names. It builds a text key from
 * year, number and sequence, formats a size string from thickness, width and length, and
 * serializes itself back to JSON with Gson.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson

import kr.co.tc.costis.common.utils.formatCoilSize

data class ProductReportResponse(
    val plac_busc: String,
    val prod_no: String,
    val prod_year: Int,
    val manu_orn: Double,
    val image_file1: String? = "",
    val image_file2: String? = "",
    val image_file3: String? = "",
    val manu_ordn: String,
    val weight: Int,
    val mtrl_year: Int,
    val mtrl_no: String,
    val thick: Double,
    val manu_line: String,
    val len: Double,
    val prod_seq: Int,
    val width: Double,
    val rank: Double,
    val mtrl_seq: Double,
    val prod_chkd: String,
    val input_sect: String,
) {
    /**
     * Indexes 0 to 2 map to image_file1 through image_file3. Any other index, negative ones
     * included, returns null.
     */
    fun getImageFileAt(index : Int) : String? {
        return when(index) {
            0 -> image_file1
            1 -> image_file2
            2 -> image_file3
            else -> null
        }
    }

    val key: String get() {
        // The plus signs and spaces are literal text, not addition: year 24, number "A1" and seq 5
        // give "24 + A1 + 5".
        return "$prod_year + $prod_no + $prod_seq"
    }

    val size: String get() {
        // len is a Double, so its toString form, such as "12.0", is passed.
        return formatCoilSize(thick, width, len.toString())
    }

    fun getOrigin() : String = Gson().toJson(this)
}
