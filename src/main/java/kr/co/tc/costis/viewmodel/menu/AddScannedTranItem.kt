/*
 * A UIState reducer that appends a TranItemResponse and its barcode to two parallel lists in a
 * copy of the state.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

internal class AddScannedTranItem(private val product: TranItemResponse,
    private val barcode: String) : Function1<UIState, UIState> {
  /**
   * The checks run in order and a repeated key returns first, so a second scan of the same key
   * with a different barcode keeps the first barcode; the SCRAP match is exact and case-sensitive.
   */
  override fun invoke(state: UIState): UIState {
    // A key that was already scanned leaves the state unchanged, so repeat scans add nothing.
    if (state.scannedTranItems.any { it.key == product.key }) return state
    // Items whose spec is SCRAP are never added.
    if(product.spec == "SCRAP") return state
    val currentList = state.scannedTranItems.toMutableList()
    val currentBarcodeList = state.scannedTranITemBarcodes.toMutableList()
    // The item and barcode lists are only appended together, so their indexes stay paired.
    currentList.add(product)
    currentBarcodeList.add(barcode)
    return state.copy(scannedTranItems = currentList, scannedTranITemBarcodes = currentBarcodeList)
  }
}
