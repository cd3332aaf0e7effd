/*
 * This is the error callback for inspection requests. It passes the received text to the global
 * UI, then plays the view model's error sound.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ShowInspectionError(private val gvm: GlobalUIViewModel,
    private val viewModel: StockManagementViewModel) : Function1<String, Unit> {
  override fun invoke(errorMessage: String) {
    // Shows the given message as it is and plays the error sound.
    gvm.showError(errorMessage)
    viewModel.soundPlayer.playError()
  }
}
