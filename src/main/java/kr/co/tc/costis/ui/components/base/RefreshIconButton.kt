/*
 * Wraps a refresh icon in a standard icon button that forwards taps to onClick, so the caller
 * decides what reloading means.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun RefreshIconButton(onClick: () -> Unit) {
    // IconButton supplies the touch target and ripple around the small icon.
    IconButton(onClick = onClick) {
        // Tint reads onBackground at composition, so the icon follows whichever colour scheme is
        // active.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "새로고침",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
