/*
 * Provides a small close-icon button for removing an item, styled with a fixed size and a dark
 * tint.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier comes first in the chain, and the fixed 26 dp size and focusable(false)
 * are applied after it.
 */
@Composable
fun DeleteIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A 26 dp click target that draws the close icon and calls onClick.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(26.dp)
            .focusable(false),
    ) {
        // The string argument is the icon's content description, read by accessibility services.
        Icon(
            Icons.Default.Close,
            "삭제",
            Modifier.size(26.dp),
            tint = Color(0xFF212529),
        )
    }
}
