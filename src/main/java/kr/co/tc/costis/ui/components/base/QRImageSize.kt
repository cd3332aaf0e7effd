/*
 * Three preset dimensions, small to large, each exposed through dp.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class QRImageSize(val dp: Dp){
    SMALL(28.dp),
    MEDIUM(70.dp),
    LARGE(100.dp)
}
