/*
 * Collects row layout helpers under one object. FullWidthBetween stretches its row to full width,
 * pushes the children toward both edges and centres them vertically.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Row {

    // 양 끝 정렬, 세로 가운데
    @Composable
    fun FullWidthBetween(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
        // The name is fully qualified because inside this file Row refers to the enclosing object,
        // not the Compose layout.
        androidx.compose.foundation.layout.Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
