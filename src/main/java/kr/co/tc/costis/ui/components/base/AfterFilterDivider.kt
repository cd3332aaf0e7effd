/*
 * Draws a full-width divider, 1dp thick in the theme's outline color; the 10dp vertical padding
 * belongs to its own modifier, so the gap above and below stays the same wherever it is placed.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 필터 영역과 목록 사이 구분선
@Composable
fun AfterFilterDivider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.outline
    )
}
