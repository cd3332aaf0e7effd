/*
 * Shows a logout icon button that forwards taps to the caller's onClick and gives the icon a
 * content description for accessibility services.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LogoutButton(
    onClick: () -> Unit
) {
    // The 4 dp vertical padding only adds spacing; what logging out does is left entirely to
    // onClick.
    IconButton(onClick, modifier = Modifier.padding(vertical = 4.dp)) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Logout,
            contentDescription = "로그아웃",
        )
    }
}
