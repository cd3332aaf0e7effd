package kr.co.tc.costis.data.model

import kotlinx.serialization.Serializable
import kr.co.tc.costis.common.utils.formatCoilSize

/**
 * POSCO 코일 상세 정보 데이터 클래스
 *
 * @param coilYear 코일 년도
 * @param productNumber 제품 번호
 * @param coilSeq 코일 순번
 * @param orderNumber 발주 번호
 * @param item_code 제품 코드
 * @param len 길이
 * @param width 폭
 * @param weight 중량
 * @param thick 두께
 * @param cust_code 고객 코드
 * @param cust_name 고객명
 * @param posco_chk POSCO 체크 값
 * @param barcode 바코드
 */
@Serializable
data class POSCOCoil(
    val coilYear: Int,
    override val productNumber: String,
    val coilSeq: Double,
    val orderNumber: String,
    override val item_code: String?,
    val len: String,
    val width: Double,
    override val weight: Int,
    val thick: Double,
    val cust_code: String?,
    override val cust_name: String?,
    override val posco_chk: String?,
    val barcode: String?
) : ScannedCoilResponse() {
    /**
     * The " + " parts are literal text inside the template, not addition, and coilSeq is a Double,
     * so 24, "A1" and 3.0 give "24 + A1 + 3.0".
     */
    override val key: String
        get() = "$coilYear + $productNumber + $coilSeq"

    override val size: String
        get() = formatCoilSize(thick, width, len)

    /**
     * Returns a new copy with only the barcode replaced and leaves this instance unchanged.
     */
    override fun updateBarcode(newBarcode: String): ScannedCoilResponse {
        return copy(barcode = newBarcode)
    }

}
