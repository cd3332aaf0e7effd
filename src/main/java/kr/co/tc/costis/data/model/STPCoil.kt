/*
 * Holds one serializable coil record of contract, raw-material, size and barcode fields, and
 * serves it through ScannedCoilResponse's overrides; key and size are recomputed on each read.
 */
package kr.co.tc.costis.data.model

import kotlinx.serialization.Serializable
import kr.co.tc.costis.common.utils.formatCoilSize

@Serializable
data class STPCoil(
    val ctrt_year: String, //연도
    val ctrt_no: String, //계약번호
    val ctrt_row: String, //계약행번호
    val raw_maty: Int,
    val raw_matn: String, //원자재소재코드
    val raw_mats: Double, //원자재용장코드
    val cust_code: String?, //고객코드
    override val cust_name: String?,
    override val item_code: String?,
    val len: String, //길이
    val width: Double, //폭
    override val weight: Int,
    val thick: Double, //두께
    val barcode: String?,
) : ScannedCoilResponse() {

    /**
     * The raw string keeps the literal " + " separators, so 3, "A", 1.5 gives "3 + A + 1.5".
     */
    override val key: String
        get() = """$raw_maty + $raw_matn + $raw_mats"""

    override val size: String
        get() = formatCoilSize(thick, width, len)

    /**
     * Returns a new copy; this instance keeps its old barcode.
     */
    override fun updateBarcode(newBarcode: String): ScannedCoilResponse {
        return copy(barcode = newBarcode)
    }

    /**
     * This type always reports null here.
     */
    override val posco_chk: String?
        get() = null
    override val productNumber: String?
        get() = null
}
