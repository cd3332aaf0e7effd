/*
 * Shows the error message through the global view model when there is one, and always plays the
 * error sound.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ShowSearchError(
    private val gvm: GlobalUIViewModel?,
    private val viewModel: EquipmentViewModel
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        gvm?.showError(errorMessage)
        viewModel.soundPlayer.playError()
    }
}
