/*
 * Keeps a single shared composable lambda that draws a filled back-arrow icon.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BackButtonKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The tint is read when the lambda runs, so it follows whatever MaterialTheme is in effect
        // where it is called.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "뒤로가기",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
