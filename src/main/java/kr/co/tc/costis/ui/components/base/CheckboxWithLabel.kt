/*
 * Draws a checkbox followed by its label in the theme's bodyLarge size, both in one row.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// 라벨을 눌러도 체크 상태가 바뀐다
@Composable
fun CheckboxWithLabel(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The state stays with the caller: nothing changes until onCheckedChange updates checked.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = label, fontSize = MaterialTheme.typography.bodyLarge.fontSize)
    }
}
