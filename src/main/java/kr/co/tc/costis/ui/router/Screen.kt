/*
 * Names each navigation destination as a singleton object holding its route string, grouped by
 * area. Callers navigate by passing that string, so every route must stay distinct.
 */
package kr.co.tc.costis.ui.router

/**
 * Being sealed, its subclasses are limited to the objects below, so a when over Screen can be
 * exhaustive without an else branch.
 */
sealed class Screen(val route: String) {
    data object Splash : Screen("splash")
    data object Login : Screen("login")
    data object Home : Screen("home")

    // --- 재고 ---
    data object InventoryCheck : Screen("inventory_check")
    data object StockManagement : Screen("stock_management")
    data object CarGate : Screen("car_gate")

    // --- 생산 ---
    data object ProductionPlan : Screen("production_plan")
    data object LabelIssuance : Screen("label_issuance")
    data object ProductReportList : Screen("product_report_list")
    data object ProductReportItem : Screen("product_report_item")

    // --- 설비 ---
    data object EquipmentList : Screen("equipment_list")
    data object EquipmentItem : Screen("equipment_item")
}
