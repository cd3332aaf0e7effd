/*
 * Holds one item record's codes, production, input and site fields, and derives a combined string
 * key and a JSON copy of the record.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson

data class TranItemResponse(
    /** 품목코드 */
    val item_code: String,
    val sale_sect: String?,
    val cprod_seq: String?,
    val prod_seq2: String?,
    val input_time: String,
    val raw_maty: String,
    val raw_matn: String,
    val raw_mats: Int,
    val ori_site: String,
    val prod_year: Int,
    val cprod_no: String?,
    val input_user: String,
    val spec: String,
    val thick: Double,
    val tran_invr: Int,
    val new_site: String,
    val prod: String,
    val confirm_chk: String?,
) {
    /**
     * Recomputed on each read: prod is trimmed but prod_seq2 is not, and a null prod_seq2 gives
     * "A1-null".
     */
    val key: String get() {
        return "${prod.trim()}-$prod_seq2"
    }

    /**
     * Gson writes only backing fields, so key is left out.
     */
    fun getOrigin(): String {
        return Gson().toJson(this)
    }
}
