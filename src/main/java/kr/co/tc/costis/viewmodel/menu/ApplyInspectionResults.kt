/*
 * Handles the lookup result of one inspection scan: the first returned product is checked against
 * the car's shipping list and then recorded as scanned, recorded as wrong, or ignored. Each
 * recorded outcome is reported through gvm and the view model's sound player.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ApplyInspectionResults(private val gvm: GlobalUIViewModel,
    private val viewModel: StockManagementViewModel, private val barcode: String) :
    Function1<List<ProductResponse>, Unit> {
  override fun invoke(items: List<ProductResponse>) {
    if (items.isEmpty()) {
      gvm.showError("출고 제품이 아닙니다.")
      viewModel.soundPlayer.playError()
      return
    }
    // Only the first item is checked; any others in the list are ignored.
    val product = items[0]
    val currentState = viewModel.state.value
    // Matches on key; a product with no match is treated as not on the inspection list.
    val shippingItem = currentState.carShippingProductList.find { it.key == product.key }
    // Already-confirmed items return silently, with no message or sound.
    if (shippingItem?.confirm_chk == "Y") return
    if (shippingItem == null) {
      // Each wrong key is recorded and signalled only once.
      if (currentState.scannedWrongProducts.any { it.key == product.key }) return
      // The state is updated before the error is shown, so a later scan of this key stops at the
      // check above without a message.
      viewModel.updateState(AddScannedWrongProduct(product))
      gvm.showError("검수 내역에 없는 제품 번호 스캔 되었습니다.")
      viewModel.soundPlayer.playError()
      return
    }
    // A repeat scan of a valid item returns silently.
    if (currentState.scannedProducts.any { it.key == product.key }) return
    viewModel.updateState(AddScannedProduct(product, barcode))
    gvm.showToast("검수 성공")
    viewModel.soundPlayer.playSuccess()
  }
}
