package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

// Clears the third-level types and the second- and third-level selections before reloading.
internal object GetType2ListReset : (UIState) -> UIState {
    /**
     * selectedType1 and type2List are kept; only the lower-level state is cleared.
     */
    override fun invoke(state: UIState) = state.copy(type3List = null, selectedType2 = null, selectedType3 = null)
}
