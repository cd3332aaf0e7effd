/*
 * Stacks a smaller label above a larger, darker value, followed by optional caller content, all in
 * one column.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 읽기 전용 라벨 + 값. extraContent(사진 목록 등)는 값 아래에 그린다.
 */
@Composable
fun LabeledTextBlock(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    extraContent: (@Composable () -> Unit)? = null
) {
    Column(modifier = modifier) {
        Text(
            text = label,
            color = Color(0xFF6C757D),
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Medium
        )
        // An empty value skips both the text and its 4dp top gap. A block with only extraContent
        // therefore puts that content directly under the label.
        if (value.isNotEmpty()) {
            Text(
                text = value,
                color = Color(0xFF343A40),
                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        // Null draws nothing. Otherwise the content is placed last, below the value, at the
        // column's start edge.
        extraContent?.invoke()
    }
}
