/*
 * Holds one equipment job request as read-only fields, where plac_busc defaults to an empty string
 * when omitted.
 */
package kr.co.tc.costis.data.model

data class EquipmentRequest(
    val plac_busc: String? = "",
    val lc_mc1: String,
    val lc_mc2: String,
    val lc_mc3: String?,
    val job_gubn: String,
    val job_stime: String?,
    val worker: String,
    val brk_stime: String?,
    val brk_ttime: String?,
    val brk_time: String?,
    val fix_time: String?,
    val fix_price: String?,
    val job_reason: String,
    val job_note: String,
    val job_image1: String?,
    val job_image2: String?,
    val job_image3: String?
) {
    /**
     * Returns a new instance with only plac_busc replaced; the original is left unchanged.
     */
    fun withPlacBusc(newPlacBusc: String): EquipmentRequest {
        return copy(plac_busc = newPlacBusc)
    }
}
