/*
 * Carries the fields for a barcode update request; prod_seq2 and confirm_chk may be null.
 */
package kr.co.tc.costis.data.model

data class UpdateShipScheduleBarcodeRequest(
    val plac_busc: String,
    val ship_ordn: String,
    val prod_year: String,
    val prod_no: String,
    val prod_seq: String,
    val prod_seq2: String?,
    val confirm_chk: Int?
)
