package kr.co.tc.costis.ui.components.base

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RefreshIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = `ComposableSingletons$RefreshIconButtonKt`.lambda_1)
}
