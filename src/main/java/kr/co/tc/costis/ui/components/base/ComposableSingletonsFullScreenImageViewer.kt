/*
 * Keeps one shared composable lambda, run in a RowScope, that shows the photo-delete label.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$FullScreenImageViewerKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable {
            // The colour is fixed white and not taken from the theme.
            Text(text = "사진 삭제", color = Color.White)
        }
}
