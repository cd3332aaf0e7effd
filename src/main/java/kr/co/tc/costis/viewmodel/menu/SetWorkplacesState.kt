/*
 * Stores the workplace list and leaves the chosen workplace field as it was.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.Workplace
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class SetWorkplacesState(private val workplaces: List<Workplace>) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(workplaces = workplaces)
}
