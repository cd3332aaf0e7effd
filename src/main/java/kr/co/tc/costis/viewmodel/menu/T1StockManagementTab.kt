/*
 * Lists the smaller set of stock tabs: invoice inbound and stock move.
 */
package kr.co.tc.costis.viewmodel.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChangeCircle
import androidx.compose.material.icons.filled.FiberNew
import androidx.compose.ui.graphics.vector.ImageVector

enum class T1StockManagementTab(
    override val key: String,
    override val label: String,
    override val icon: ImageVector
) : TabItem {
    /**
     * This key is "t1_inbound", not "inbound", while MOVE uses the same "move" key as
     * StockManagementTab.MOVE.
     */
    INBOUND("t1_inbound", "송장 입고", Icons.Default.FiberNew),
    MOVE("move", "재고 이동", Icons.Default.ChangeCircle),
}
