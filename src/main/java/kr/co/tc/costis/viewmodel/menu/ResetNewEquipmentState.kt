/*
 * Returns the new-equipment state to blank. It clears all three type selections, the images, the
 * text fields, the workplace and the breakdown times, and sets the creation time to the moment of
 * reset. Loaded lists and the selected equipment are kept.
 */
package kr.co.tc.costis.viewmodel.menu

import java.time.LocalDateTime

import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal object ResetNewEquipmentState : (UIState) -> UIState {
    override fun invoke(state: UIState): UIState = state.copy(
        selectedType1 = null,
        selectedType2 = null,
        selectedType3 = null,
        newEquipmentImages = listOf(),
        img1 = "",
        img2 = "",
        img3 = "",
        gubn = "",
        createAt = LocalDateTime.now(),
        workplace = null,
        register = "",
        breakdownStartTime = null,
        breakdownEndTime = null,
        breakdownDuration = "",
        repairDuration = "",
        repairCost = "",
        repairCause = "",
        repairAction = ""
    )
}
