/*
 * Replaces the first-level type list with the loaded list and leaves the selections untouched.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.Type1Response
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class GetType1ListLoaded(private val types: List<Type1Response>) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(type1List = types)
}
