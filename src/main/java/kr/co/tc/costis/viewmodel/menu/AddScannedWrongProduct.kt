/*
 * A UIState reducer that returns a copy of the state with one more entry in scannedWrongProducts;
 * ApplyInspectionResults applies it to scanned products that have no match in
 * carShippingProductList.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

internal class AddScannedWrongProduct(private val product: ProductResponse) :
    Function1<UIState, UIState> {
  override fun invoke(state: UIState): UIState {
    // Appends with no duplicate check; the caller skips keys already in scannedWrongProducts.
    val wrongProducts = state.scannedWrongProducts.toMutableList()
    wrongProducts.add(product)
    return state.copy(scannedWrongProducts = wrongProducts)
  }
}
