/*
 * Hosts the stock tabs in one scaffold: the top bar title, the back button, the bottom tab bar,
 * the body and the barcode routing all follow state.currentTab of a single
 * StockManagementViewModel. A tab tap goes to vm.setCurrentTab, and everything switches once the
 * view model emits the new tab. Each scan is sent, with gvm, to the view model method for the tab
 * that is showing when the scan arrives.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.non_reusable.InboundFromK1Tab
import kr.co.tc.costis.ui.components.non_reusable.InboundTab
import kr.co.tc.costis.ui.components.non_reusable.InspectionTab
import kr.co.tc.costis.ui.components.non_reusable.ShipScheduleTab
import kr.co.tc.costis.ui.components.non_reusable.StockBottomTabBar
import kr.co.tc.costis.ui.components.non_reusable.StockMoveTab
import kr.co.tc.costis.ui.hooks.UseBarcodeScanner
import kr.co.tc.costis.viewmodel.menu.StockManagementTab
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel
import kr.co.tc.costis.viewmodel.menu.T1StockManagementTab

/**
 * Must be composed where LocalContext is a ComponentActivity; otherwise the as cast throws
 * ClassCastException.
 */
@Composable
fun StockManagementScreen() {
    // Dependencies
    // The view model is scoped to the hosting activity
    val activity = LocalContext.current as ComponentActivity
    // Tying the view model to the activity lets every tab share one instance and keeps the tab and
    // shipping list when this screen is left and reopened.
    val vm = hiltViewModel<StockManagementViewModel>(activity)
    val nav = nav.current
    val gvm = gvm.current

    // State
    val state = vm.state.collectAsState()

    // True only on the inspection tab before any car's products are loaded; the back button is
    // hidden then.
    val isCarSearchScreen = remember(state.value) {
        // remember is keyed on state.value, so each emitted state builds a fresh derivedStateOf,
        // and the flag always matches the latest tab and product list.
        derivedStateOf {
            state.value.currentTab == StockManagementTab.INSPECTION &&
                    state.value.carShippingProductList.isEmpty()
        }
    }

    // Barcode scanner
    UseBarcodeScanner {
        // The tab is read when each scan arrives, so a code goes to the handler of the tab shown
        // at that moment.
        when (state.value.currentTab) {
            StockManagementTab.INBOUND -> vm.searchNewCoil(gvm, it)
            StockManagementTab.MOVE -> vm.handleStockMoving(gvm, it)
            StockManagementTab.INSPECTION -> vm.inspectProduct(gvm, it)
            StockManagementTab.SHIPPING_SCHEDULE -> vm.confirmShipSchedule(gvm, it)
            // At T1 the inbound tab calls searchShippingCode in place of searchNewCoil.
            T1StockManagementTab.INBOUND -> vm.searchShippingCode(gvm, it)
            // Both move tabs share handleStockMoving, so a move scan is handled the same at either
            // plant.
            T1StockManagementTab.MOVE -> vm.handleStockMoving(gvm, it)
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = state.value.currentTab.label,
                onBackClick = if (isCarSearchScreen.value) null else fun() {
                    // The list is read at tap time. The button is hidden only on an inspection tab
                    // with an empty list, so this branch also runs on other tabs: if shipping
                    // products are still loaded when another tab is shown, the first back tap
                    // clears them and only the second leaves.
                    if (state.value.carShippingProductList.isNotEmpty()) {
                        // With products loaded, back first clears them to return to the car search
                        // instead of leaving the screen.
                        vm.clearShippingState()
                    } else {
                        // Reached only on tabs other than inspection, with no products loaded;
                        // this leaves the screen.
                        nav.popBackStack()
                    }
                }
            )
        },
        bottomBar = {
            StockBottomTabBar(
                currentPlant = state.value.currentWorkplaceCode,
                currentTab = state.value.currentTab,
                onTabSelected = { tab -> vm.setCurrentTab(tab) }
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the current tab's content is composed, and every tab gets the same vm, so what
            // one tab writes to state is still there when another tab is shown.
            when (state.value.currentTab) {
                StockManagementTab.INBOUND -> InboundTab(vm)
                StockManagementTab.MOVE -> StockMoveTab(vm)
                StockManagementTab.INSPECTION -> InspectionTab(vm)
                StockManagementTab.SHIPPING_SCHEDULE -> ShipScheduleTab(vm)
                // T1 tabs get their own inbound view, but T1 move shares the standard move view
                // and scan handler.
                T1StockManagementTab.INBOUND -> InboundFromK1Tab(vm)
                T1StockManagementTab.MOVE -> StockMoveTab(vm)
            }
        }
    }
}
