package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

internal class AddScannedProduct(private val product: ProductResponse,
    private val barcode: String) : Function1<UIState, UIState> {
  override fun invoke(state: UIState): UIState {
    val scannedProducts = state.scannedProducts.toMutableList()
    // This is the same object, not a copy, so its barcode is changed on the passed product.
    val newProduct = product
    // Product numbers containing '@' get the number itself, wrapped in asterisks, as barcode
    if (newProduct.prod.contains('@')) {
      // For example, prod A@12 gets the barcode *A@12*.
      newProduct.barcode = "*" + newProduct.prod + "*"
    } else {
      newProduct.barcode = barcode
    }
    scannedProducts.add(newProduct)
    return state.copy(scannedProducts = scannedProducts)
  }
}
