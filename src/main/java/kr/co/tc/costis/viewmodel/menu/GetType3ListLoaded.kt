/*
 * Stores the loaded third-level type list and leaves the selections and the other lists unchanged.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.Type1Response
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class GetType3ListLoaded(private val types: List<Type1Response>) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(type3List = types)
}
