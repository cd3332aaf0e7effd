/*
 * Registers a nested equipment graph whose list, item and new-item routes all fetch their view
 * model with the graph's back stack entry as owner. The screens therefore read and write one
 * shared instance, which is created when the graph is entered and cleared when the graph is
 * popped.
 */
package kr.co.tc.costis.ui.router

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import kr.co.tc.costis.ui.screen.menu.EquipmentItemScreen
import kr.co.tc.costis.ui.screen.menu.EquipmentListScreen
import kr.co.tc.costis.ui.screen.menu.EquipmentNewScreen
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel

/**
 * Navigating to equipment_graph opens equipment_list, its start destination.
 */
fun NavGraphBuilder.equipmentNavGraph(nav: NavHostController) = navigation(
    startDestination = "equipment_list",
    route = "equipment_graph"
) {
    // All screens share one EquipmentViewModel scoped to the graph's back stack entry
    composable("equipment_list") {
        val parent = nav.getBackStackEntry("equipment_graph")
        // Using this destination's own entry would give each screen a separate view model, so an
        // item chosen in the list would not reach the item screen.
        val viewModel: EquipmentViewModel = hiltViewModel(parent)
        EquipmentListScreen(viewModel)
    }
    composable("equipment_item") {
        val parent = nav.getBackStackEntry("equipment_graph")
        val viewModel: EquipmentViewModel = hiltViewModel(parent)
        EquipmentItemScreen(viewModel)
    }
    composable("equipment_new_item") {
        val parent = nav.getBackStackEntry("equipment_graph")
        val viewModel: EquipmentViewModel = hiltViewModel(parent)
        EquipmentNewScreen(viewModel)
    }
}
