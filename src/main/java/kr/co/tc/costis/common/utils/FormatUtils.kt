/*
 * Builds a coil size string of the form thickness x width x length.
 */
package kr.co.tc.costis.common.utils

import java.math.BigDecimal

/**
 * size 처리 함수
 */
fun formatCoilSize(
    thick: Double?,
    width: Double?,
    len: String?
): String {
    // Any missing part makes the whole size "-", not a partial string.
    if (thick == null || width == null || len == null) return "-"

    val thickStr = formatNumber(thick)
    val widthStr = formatNumber(width)
    val lenNum = len.toDoubleOrNull()

    // A zero or non-numeric length renders as C; any other is stripped like thickness and width.
    val lenStr =
        if (lenNum == null || lenNum == 0.0) "C"
        else formatNumber(lenNum)

    // Example: thick 0.50, width 1219.0 and len "0" give "0.5 x 1219 x C".
    return "$thickStr x $widthStr x $lenStr"
}

/**
 * toPlainString is needed because stripTrailingZeros alone would turn 100 into 1E+2.
 */
private fun formatNumber(value: Double): String {
    // Going through toString avoids binary expansion. For example, 1.50 prints 1.5 and 100.0
    // prints 100.
    return BigDecimal(value.toString())
        .stripTrailingZeros()
        .toPlainString()
}
