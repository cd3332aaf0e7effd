package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$LogoutButtonKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The auto-mirrored icon flips in right-to-left layouts. With no tint set, it uses the
        // ambient content colour.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Logout,
            contentDescription = "로그아웃",
        )
    }
}
