package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RefreshIconButtonKt` {
    /**
     * Tint reads onBackground at composition, so the icon follows whichever colour scheme is
     * active.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "새로고침",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
