package kr.co.tc.costis.ui.components.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 로고 크기 옵션
 * 
 * @property dp 크기 값
 */
enum class TcLogoSize(val dp: Dp) {
    /**
     * Each value is the outer square edge, including the 10dp top and bottom padding that TcLogo
     * adds.
     */
    SMALL(50.dp),
    MEDIUM(70.dp),
    LARGE(100.dp)
}
