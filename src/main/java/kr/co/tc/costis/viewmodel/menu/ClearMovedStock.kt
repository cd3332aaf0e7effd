/*
 * This is a stateless reducer for the view model's state updates. It returns a new UIState copy
 * and leaves every other field as it was.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

internal object ClearMovedStock : Function1<UIState, UIState> {
  /**
   * Clears the product list, the stock selection and the selected image together.
   */
  override fun invoke(state: UIState): UIState = state.copy(carShippingProductList = emptyList(),
      selectedStock = null, selectedImage = null)
}
