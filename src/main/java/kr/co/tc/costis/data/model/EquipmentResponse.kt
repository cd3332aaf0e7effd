/*
 * Holds one equipment record from a response and derives a key string by serializing the whole
 * record to JSON.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson

// 설비 정보 응답
data class EquipmentResponse(
    val plac_busc: String,
    val input_time: String,
    val brk_stime: String,
    val job_image3: String?,
    val job_image1: String?,
    val plac_busn: String,
    val fix_time: Int?,
    val job_image2: String?,
    val job_note: String?,
    val brk_time: String?,
    val mc_name: String,
    val update_time: String?,
    val model_name: String?,
    val brk_ttime: String,
    val parent_mc_name: String,
    val mc_code: Double,
    val fix_price: Int?,
    val job_reason: String?,
    val worker: String,
    val job_stime: String
) {
    /**
     * Recomputed on every read with a new Gson instance, so each access costs a full
     * serialization; by default Gson leaves null fields out.
     */
    val key: String get() {
        return Gson().toJson(this)
    }
}
