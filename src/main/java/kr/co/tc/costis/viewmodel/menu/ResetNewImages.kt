/*
 * Replaces the whole new-equipment image list with the given URIs instead of appending to it.
 */
package kr.co.tc.costis.viewmodel.menu

import android.net.Uri

import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class ResetNewImages(private val images: List<Uri>) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(newEquipmentImages = images)
}
