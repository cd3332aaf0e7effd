package kr.co.tc.costis.viewmodel

import androidx.compose.runtime.Composable

/** BottomSheet 전용 상태 */
data class BottomSheetState(
    val show: Boolean = false,
    val content: (@Composable () -> Unit)? = null,
)
