/*
 * Draws a field label in a row and can append a required marker after it in the same font size.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// 필수 항목이면 라벨 뒤에 빨간 * 표시
@Composable
fun RequiredLabel(label: String, required: Boolean = false) {
    Row {
        Text(
            text = label,
            color = Color(0xFF6C757D),
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Medium
        )
        // The default is false, so callers that omit the flag get a plain label with no marker.
        if (required) {
            Text(text = " *", color = Color.Red, fontSize = MaterialTheme.typography.bodyLarge.fontSize)
        }
    }
}
