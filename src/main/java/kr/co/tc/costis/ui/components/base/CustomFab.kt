/*
 * Shows one icon in a Material 3 floating action button with a white container and theme-primary
 * content color, passing taps to the caller.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun CustomFab(
    icon: ImageVector,
    onClick: () -> Unit
) = FloatingActionButton(
    onClick = onClick,
    modifier = Modifier,
    containerColor = Color.White,
    contentColor = MaterialTheme.colorScheme.primary
) {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        imageVector = icon,
        contentDescription = null
    )
}
