/*
 * Draws a left-chevron icon button and leaves the back action to the caller, because it does no
 * navigation itself; the content description gives screen readers a label for the button.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun BackIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // Same label and theme tint as the arrow back button, but this one draws a left chevron.
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = "뒤로가기",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
