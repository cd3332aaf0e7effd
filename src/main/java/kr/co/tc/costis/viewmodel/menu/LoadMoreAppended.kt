/*
 * Appends another page of equipment to the current list. While that list is null, the result stays
 * null.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class LoadMoreAppended(private val newEquipments: List<EquipmentResponse>) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(equipments = state.equipments?.plus(newEquipments))
}
