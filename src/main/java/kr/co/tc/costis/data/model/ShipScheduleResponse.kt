/*
 * Models one shipment-schedule coil row and adds three derived, read-only properties: a lookup
 * key, a size label from the shared coil formatter, and an arrival day formatted from an
 * epoch-millisecond string.
 */
package kr.co.tc.costis.data.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kr.co.tc.costis.common.utils.formatCoilSize

data class ShipScheduleResponse(
    val ship_ordn: String,
    val prod_year: String,
    val prod_no: String,
    val prod_seq: String,
    val prod_seq2: String?,
    val item_code: String,
    val spec: String,
    val thick: Double? = null, // 두께
    val width: Double? = null, // 소재폭
    val len: Double? = null,   // 소재길이

    val full_car_no: String?,
    val row_num: String?,
    val col_num: String?,
    val prod_weight: Int?,
    val arrv_pred: String?,
    val cycle_no: String?,
    val confirm_chk: Int?,
    val confirm_user: String?,
    val out_plan_qty: String?
) {
    val key: String
        get() = "${prod_no.trim()}-${prod_seq.trim()}-${prod_seq2 ?: ""}"

    val size: String
        get() = formatCoilSize(thick, width, len?.toString())

    // 타임스탬프(Long) 형태를 yyyy-MM-dd 날짜 형태로 변환
    val formattedArrvPred: String?
        get() {
            return try {
                if (arrv_pred == null) return null

                // String → Long → Date화
                val datestamp = arrv_pred.toLongOrNull()
                // Text that is not a whole number, such as "abc", yields null.
                if (datestamp != null) {
                    val date = Date(datestamp)
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
                    // Pinning the Seoul zone makes the same millisecond value give the same day on
                    // any device.
                    format.timeZone = TimeZone.getTimeZone("Asia/Seoul")
                    return format.format(date)
                } else {
                    return null
                }
            } catch (e: Exception) {
                return null
            }
        }
}
