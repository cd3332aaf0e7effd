package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SelectionListKt` {
    /**
     * Right chevron with no tint set, so it takes the ambient content colour.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = "Dropdown",
        )
    }
}
