/*
 * Shows the current selection next to a down arrow, and tapping it opens a menu of options. The
 * menu items are drawn by LabeledDropdownOptionMenu, which is handed both onSelect and the
 * expanded state. The caller owns the selected value and must pass the chosen option back in for
 * the label to change.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 선택값 + 화살표. 누르면 options 메뉴가 열리고, 고른 값은 onSelect로 전달된다.
 */
@Composable
fun FilterDropDown(selected: String, options: List<String>, onSelect: (String) -> Unit) {
    // The open/closed flag is remembered per call site across recompositions. It starts closed and
    // is not kept across configuration changes.
    val expanded = remember { mutableStateOf(false) }

    // Box anchors the DropdownMenu to the clickable row, so the menu opens from the row's
    // position.
    Box {
        Row(
            modifier = Modifier.clickable { expanded.value = true }.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 아직 선택이 없으면 첫 항목(전체 등)을 보인다
            Text(
                text = selected.ifEmpty { options.firstOrNull() ?: "" },
                color = Color.DarkGray,
                fontSize = MaterialTheme.typography.displaySmall.fontSize,
                fontWeight = FontWeight.SemiBold
            )
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = null, tint = Color.DarkGray)
        }
        // Tapping outside only closes the menu and leaves the selection unchanged. With an empty
        // selection and no options, the label text is empty.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            LabeledDropdownOptionMenu(options = options, onValueChange = onSelect, expanded = expanded)
        }
    }
}
