/*
 * Sets the chosen workplace and replaces any earlier choice; nothing else changes.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.Workplace
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class SetWorkplaceState(private val workplace: Workplace) : (UIState) -> UIState {
    override fun invoke(state: UIState) = state.copy(workplace = workplace)
}
