package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

// Clears every type selection before the first-level types are reloaded.
internal object GetType1ListReset : (UIState) -> UIState {
    /**
     * Only the three selection keys are cleared; type2List and type3List are kept as they are.
     */
    override fun invoke(state: UIState) = state.copy(selectedType1 = null, selectedType2 = null, selectedType3 = null)
}
