/*
 * Shows the home menu built from the view model's available menus, along with a logout button. A
 * menu click navigates to the route it supplies. Logout is handed to the view model together with
 * the shared main view model and the navigation controller.
 */
package kr.co.tc.costis.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.tc.costis.ui.components.base.LogoutFab
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.layouts.HomeMenuLayout
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.viewmodel.HomeViewModel

@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel()
) {
    val navController = nav.current
    val mainViewModel = gvm.current

    // The value is read inside the Scaffold content, so the menu recomposes whenever the state
    // changes.
    val uiState = viewModel.state.collectAsState()

    Scaffold (
        floatingActionButton = {
            LogoutFab {
                viewModel.logout(mainViewModel, navController)
            }
        }
    ) { padding ->
        HomeMenuLayout(
            modifier = Modifier.padding(padding),
            menuItems = uiState.value.availableMenus,
            onMenuClick = { route ->
                navController.navigate(route)
            }
        )
    }
}
