/*
 * Holds one serializable scanned EBP coil record and fills in the fields its ScannedCoilResponse
 * base expects, with posco_chk and productNumber always null.
 */
package kr.co.tc.costis.data.model

import kotlinx.serialization.Serializable
import kr.co.tc.costis.common.utils.formatCoilSize

@Serializable
data class EBPCoil(
    val app_code : String,
    val seq : String,
    val cust_code : String?,
    override val cust_name : String?,
    override val item_code : String?,
    val len : String,
    val width : Double,
    override val weight : Int,
    val thick : Double,
    val barcode : String?,
) : ScannedCoilResponse() {
    // 양식의 구분을 위한, 고유하게 식별할 수 있는 키 값
    override val key: String
        get() = "$app_code"+" + "+"$seq"
    /**
     * Built by formatCoilSize from thickness, width and length, in that order.
     */
    override val size: String
        get() = formatCoilSize(thick,width,len)

    override fun updateBarcode(newBarcode: String): ScannedCoilResponse {
        // copy leaves this coil unchanged and returns a new one with only the barcode replaced.
        return copy(
            barcode = newBarcode
        )
    }

    // EBP 코일에는 사용되지 않는 필드
    override val posco_chk: String?
        get() = null
    override val productNumber: String?
        get() = null
}
