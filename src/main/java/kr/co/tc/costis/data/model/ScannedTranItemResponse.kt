/*
 * Holds one scanned transfer item. The key joins the trimmed prod and prod_seq2 with a hyphen, and
 * origin gives the whole record as JSON through Gson.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson

data class ScannedTranItemResponse(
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
    val acce_no: String?,
    val update_time: String?,
    val ship_sect: Int,
    val update_user: String?,
    val tran_invn: String?,
    val len: Int,
    val stopover: String?,
    val prod_seq: Int?,
    val sale_date: String?,
    val tran_uduc: Int,
    val supp_vat: Int,
    val ship_orn: Int,
    val quantity: Int,
    val prod: String
) {
    /**
     * Only prod is trimmed. A null prod_seq2 prints as "null", so prod " A1 " with a null
     * prod_seq2 gives "A1-null".
     */
    val key: String
        get() = "${prod.trim()}-$prod_seq2"

    /**
     * Builds a new Gson on each read. Key and origin have no backing fields, so the JSON holds
     * only constructor fields.
     */
    val origin: String
        get() = Gson().toJson(this)
}
