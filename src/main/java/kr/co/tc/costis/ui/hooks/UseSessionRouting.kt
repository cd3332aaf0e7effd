/*
 * Watches the session's login flag and sends navigation to "login" or "home" each time the flag
 * changes.
 */
package kr.co.tc.costis.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import kr.co.tc.costis.data.store.SessionManager

@Composable
fun UseSessionRouting(nc: NavHostController, session: SessionManager) {
    // Starts as false, so the first composition routes to login before the flow emits its first
    // value.
    val isLoggedIn by session.isLoggedInFlow.collectAsState(initial = false)

    LaunchedEffect(isLoggedIn) {
        if (!isLoggedIn) {
            // popUpTo(0) inclusive clears the back stack, so Back cannot return to the previous
            // screen.
            nc.navigate("login") { popUpTo(0) { inclusive = true } }
        } else {
            nc.navigate("home") { popUpTo(0) { inclusive = true } }
        }
    }
}
