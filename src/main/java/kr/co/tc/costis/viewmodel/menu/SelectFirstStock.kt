/*
 * This reducer sets the selected stock to the one given at construction and keeps every other
 * UIState field.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.StockResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

internal class SelectFirstStock(private val stock: StockResponse) :
    Function1<UIState, UIState> {
  override fun invoke(state: UIState): UIState = state.copy(selectedStock = stock)
}
