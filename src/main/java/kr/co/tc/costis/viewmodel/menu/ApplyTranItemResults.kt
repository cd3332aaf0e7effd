/*
 * Handles the result of an item lookup for a scanned barcode. An empty result shows an error.
 * Otherwise the first item is added to the stock management state, and the success or error sound
 * is chosen by whether that update changed the state.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ApplyTranItemResults(private val gvm: GlobalUIViewModel,
    private val viewModel: StockManagementViewModel, private val barcode: String) : Function1<List<TranItemResponse>, Unit> {
  override fun invoke(items: List<TranItemResponse>) {
    // An empty lookup result shows an error and plays no sound.
    if (items.isEmpty()) {
      gvm.showError("제품 정보를 찾을 수 없습니다.")
      return
    }
    // Only the first match is used; later matches are ignored.
    val product = items[0]
    // This is captured before the update. The check below compares UIState values by equality, so
    // an update that returns an equal state counts as refused.
    val before = viewModel.state.value
    viewModel.updateState(AddScannedTranItem(product, barcode))
    // An item the update refused (already scanned, or scrap) left the state unchanged: error sound.
    if (viewModel.state.value == before) viewModel.soundPlayer.playError() else viewModel.soundPlayer.playSuccess()
  }
}
