/*
 * Lays out a single full-width row whose background colour comes from the caller, with the current
 * gate on the left, the target gate on the right and an arrow between them. Both gate strings are
 * passed unchanged to LabeledTextBlock under fixed Korean labels.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.ui.components.base.LabeledTextBlock

/**
 * 현재 위치와 변경 위치를 화살표로 이어 한 줄에 보여준다.
 */
@Composable
fun LocationChangeEffect(
    currentGate: String,
    targetGate: String,
    backgroundColor: Color,
) {
    // Padding comes after background, so the colour also fills the padded margin. SpaceBetween
    // pins the first box to the start and the last to the end, and spreads the gaps evenly around
    // the arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // Both boxes have the same fixed 95dp width, so the arrow stays centred whatever the
            // lengths of currentGate and targetGate.
            Box(
                modifier = Modifier.width(95.dp)
            ) {
                LabeledTextBlock(
                    label = "현재위치",
                    value = currentGate,
                )
            }
            // contentDescription gives accessibility services a spoken label for the arrow.
            Icon(
                Icons.Default.ArrowForward,
                contentDescription = "이동"
            )
            Box(
                modifier = Modifier.width(95.dp)
            ) {
                LabeledTextBlock(
                    label = "변경위치",
                    value = targetGate,
                )
            }
    }
}
