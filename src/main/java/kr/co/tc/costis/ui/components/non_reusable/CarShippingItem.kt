/*
 * Adapts one shipping product to CarInspectionProductCard, deriving the scan mark and the
 * expansion from the view model's UI state.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.runtime.Composable
import kr.co.tc.costis.data.model.CarShippingProductResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel

// 출고 검수 목록의 한 제품: 이번에 스캔한 제품은 표시, 펼침은 전체 펼치기 상태를 따른다
@Composable
fun CarShippingItem(
    item: CarShippingProductResponse,
    uiState: StockManagementViewModel.UIState,
    onToggleExpandAll: (Boolean) -> Unit
) {
    // Products are matched by key, so any scanned entry with the same key marks this card. Every
    // card reads the same allExpanded flag, so a change from any one card affects all of them once
    // the state updates.
    CarInspectionProductCard(
        productInfo = item,
        showScanMark = uiState.scannedProducts.any { it.key == item.key },
        isExpanded = uiState.allExpanded,
        onExpandChange = onToggleExpandAll
    )
}
