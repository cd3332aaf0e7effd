package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The white tint is fixed rather than read from the theme, so both icons look the same in any
 * colour scheme.
 */
internal object `ComposableSingletons$FullScreenImageSwipeViewerKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            tint = Color.White,
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White,
        )
    }
}
