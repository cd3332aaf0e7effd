/*
 * A UIState reducer that writes a barcode onto the given product and returns a copy of the state
 * with that product appended to scannedProducts.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

internal class AddScannedProduct(private val product: ProductResponse,
    private val barcode: String) : Function1<UIState, UIState> {
  override fun invoke(state: UIState): UIState {
    // The list is copied, but duplicates are not filtered here; ApplyInspectionResults checks the
    // key before it applies this.
    val scannedProducts = state.scannedProducts.toMutableList()
    // The barcode is set on the passed product itself, not on a copy.
    // Product numbers containing '@' get the number itself, wrapped in asterisks, as barcode
    if (product.prod.contains('@')) {
      // For example, prod A@12 gets the barcode *A@12*.
      product.barcode = "*" + product.prod + "*"
    } else {
      product.barcode = barcode
    }
    scannedProducts.add(product)
    return state.copy(scannedProducts = scannedProducts)
  }
}
