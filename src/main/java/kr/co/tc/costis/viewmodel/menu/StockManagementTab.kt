/*
 * Lists the tabs of the stock management menu, and each one provides the key, label and icon that
 * TabItem requires.
 */
package kr.co.tc.costis.viewmodel.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AssignmentTurnedIn
import androidx.compose.material.icons.filled.ChangeCircle
import androidx.compose.material.icons.filled.FiberNew
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The constructor parameters override TabItem's properties, so each entry fills in its key, label
 * and icon directly.
 */
enum class StockManagementTab(
    override val key: String,
    override val label: String,
    override val icon: ImageVector
) : TabItem {
    INBOUND("inbound", "소재 입고", Icons.Default.FiberNew),
    MOVE("move", "재고 이동", Icons.Default.ChangeCircle),
    INSPECTION("inspection", "출고 검수", Icons.Default.AssignmentTurnedIn),
    SHIPPING_SCHEDULE("shipping_schedule", "출하 예정", Icons.Default.LocalShipping),
}
