package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds a left chevron in lambda_1 and a right chevron in lambda_2. Neither sets a tint, so Icon
 * uses the ambient content colour.
 */
internal object `ComposableSingletons$FilterDateSelectorKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = "Dropdown",
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = "Dropdown",
        )
    }
}
