/*
 * Shows a logout floating action button that opens a confirmation dialog from the
 * composition-provided gvm, and calls onClick only when the user confirms it.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.runtime.Composable
import kr.co.tc.costis.ui.components.gvm

@Composable
fun LogoutFab(onClick: () -> Unit) {
    val gvm = gvm.current
    CustomFab(
        icon = Icons.Filled.Logout,
        onClick = { gvm.showDialog(
            title = "로그아웃 하시겠습니까?",
            message = "로그인 페이지로 이동합니다.",
            onConfirm = { onClick() }
        ) }
    )
}
