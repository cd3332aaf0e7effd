/*
 * Marks the given equipment as selected and replaces any earlier selection; other fields stay
 * unchanged.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class SelectEquipmentState(private val equipment: EquipmentResponse) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(selectedEquipment = equipment)
}
