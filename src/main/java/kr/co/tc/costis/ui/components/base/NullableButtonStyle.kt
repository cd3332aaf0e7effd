package kr.co.tc.costis.ui.components.base

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// shape가 null이면 CustomButton이 medium 모양을 쓴다
data class NullableButtonStyle(val shape: Shape?, val modifier: Modifier)
