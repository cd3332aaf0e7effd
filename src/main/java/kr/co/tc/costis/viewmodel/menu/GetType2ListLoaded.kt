/*
 * Replaces the second-level type list with the loaded list and keeps every other state field
 * unchanged.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.Type1Response
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class GetType2ListLoaded(private val types: List<Type1Response>) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(type2List = types)
}
