/*
 * Shows a dismissing hint bar telling the user to swipe left or right to change the date. When
 * visible is true, it starts a three-second timer and draws a 50 dp, 90%-opaque white bar with a
 * centered row: left arrow, hint text, right arrow. The bar never hides itself; the caller must
 * set visible to false, typically inside onDismiss.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * 스와이프 가이드 오버레이
 *
 * @param visible 가이드 표시 여부
 * @param onDismiss 가이드 사라질 때 콜백
 */
@Composable
fun SwipeGuideOverlay(visible: Boolean, onDismiss: () -> Unit) {
    // Returning here takes the effect out of composition, so a pending timer is cancelled if
    // visible turns false early; turning it true again starts a fresh three-second wait.
    if (!visible) return
    // 3초 후 자동 닫기
    LaunchedEffect(Unit) {
        // With key Unit, recomposition does not restart the wait, and the onDismiss captured at
        // launch is the one invoked.
        delay(3000)
        onDismiss()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.White.copy(alpha = 0.9f))
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBackIos,
                contentDescription = "Swipe Left",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                tint = Color.Gray
            )
            // Equal 8 dp gaps on both sides keep the text centered between the two 24 dp arrows.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "좌우로 스와이프하여 날짜를 변경하세요",
                color = Color.Gray
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = "Swipe Right",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                tint = Color.Gray
            )
        }
    }
}
