/*
 * Holds a shared full-width 1dp divider in the theme's outline color, with 8dp padding above and
 * below.
 */
package kr.co.tc.costis.ui.components.layouts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Line {

    /**
     * Takes no modifier, so callers cannot change its width or its fixed padding.
     */
    @Composable
    fun Dp1(){
        // 구분선
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline
        )
    }
}
