package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$DeleteIconButtonKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // Arguments are positional: icon, content description, modifier. The fixed 26dp size and
        // fixed dark tint do not follow the theme.
        Icon(
            Icons.Default.Close,
            "삭제",
            Modifier.size(26.dp),
            tint = Color(0xFF212529),
        )
    }
}
