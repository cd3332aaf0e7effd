/*
 * Draws the stock screen's bottom navigation bar from one of two tab enums and highlights the
 * entry equal to currentTab. The bar keeps no selection: a tap only calls onTabSelected with that
 * tab, so the highlight moves only after the caller passes the new tab back in.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kr.co.tc.costis.viewmodel.menu.StockManagementTab
import kr.co.tc.costis.viewmodel.menu.T1StockManagementTab
import kr.co.tc.costis.viewmodel.menu.TabItem

/**
 * T1 사업장은 T1 탭(송장 입고, 재고 이동), 그 외는 기본 탭 네 개.
 */
@Composable
fun StockBottomTabBar(currentPlant: String?, currentTab: TabItem, onTabSelected: (TabItem) -> Unit) {
    // A null plant, or any code other than exactly "T1", gets the standard tab set.
    val tabs: List<TabItem> = if (currentPlant == "T1") T1StockManagementTab.entries else StockManagementTab.entries

    NavigationBar(containerColor = MaterialTheme.colorScheme.background) {
        tabs.forEach { tab ->
            NavigationBarItem(
                selected = tab == currentTab,
                onClick = { onTabSelected(tab) },
                icon = { Icon(tab.icon, contentDescription = null) },
                label = { Text(tab.label) }
            )
        }
    }
}
