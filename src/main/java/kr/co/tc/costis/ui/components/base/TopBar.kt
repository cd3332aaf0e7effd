/*
 * Builds a Material 3 top app bar whose title always shows and whose controls depend on the
 * arguments. Each nullable click callback both decides whether its button appears and is passed to
 * it, so a null callback hides that button. The isScanable flag adds a QRImage after the other
 * actions. The bar's container takes the theme's background color.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun TopBar(
    title: String,
    isScanable: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    onLogoutClick: (() -> Unit)? = null,
    onRefreshClick: (() -> Unit)? = null,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall
) {
    // The scheme is read once so the bar's container color follows the theme background, while the
    // title text stays black whatever the theme.
    val colorScheme = MaterialTheme.colorScheme

    TopAppBar(
        title = {
            Text(
                text = title,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                style = textStyle
            )
        },
        navigationIcon = {
            if (onBackClick != null) {
                BackIconButton(onBackClick)
            }
        },
        actions = {
            if (onLogoutClick != null) {
                LogoutButton(onLogoutClick)
            }
            if (onRefreshClick != null) {
                RefreshIconButton(onRefreshClick)
            }

            if (isScanable) {
                // Modifier.align is taken from the RowScope of the actions slot and centers the
                // image vertically within the bar's action row.
                QRImage(modifier = Modifier.align(Alignment.CenterVertically))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorScheme.background
        )
    )
}
