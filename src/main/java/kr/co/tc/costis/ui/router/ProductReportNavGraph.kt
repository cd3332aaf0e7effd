/*
 * Builds the product report graph the same way as the equipment one, with a list start destination
 * and an item route. Both destinations resolve ProductReportViewModel against the graph's back
 * stack entry, so they share one instance.
 */
package kr.co.tc.costis.ui.router

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import kr.co.tc.costis.ui.screen.menu.ProductReportItemScreen
import kr.co.tc.costis.ui.screen.menu.ProductReportListScreen
import kr.co.tc.costis.viewmodel.menu.ProductReportViewModel

fun NavGraphBuilder.productReportNavGraph(nav: NavHostController) = navigation(
    startDestination = "product_report_list",
    route = "product_report_graph"
) {
    // All screens share one ProductReportViewModel scoped to the graph's back stack entry
    composable("product_report_list") {
        // Resolving the entry throws if product_report_graph is not on the back stack; it is
        // present whenever one of its destinations is shown.
        val parent = nav.getBackStackEntry("product_report_graph")
        val viewModel: ProductReportViewModel = hiltViewModel(parent)
        ProductReportListScreen(viewModel)
    }
    composable("product_report_item") {
        val parent = nav.getBackStackEntry("product_report_graph")
        val viewModel: ProductReportViewModel = hiltViewModel(parent)
        ProductReportItemScreen(viewModel)
    }
}
