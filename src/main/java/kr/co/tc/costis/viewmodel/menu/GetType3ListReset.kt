package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

// Clears the third-level selection before reloading.
internal object GetType3ListReset : (UIState) -> UIState {
    /**
     * type3List and the upper selections are kept until new types arrive.
     */
    override fun invoke(state: UIState) = state.copy(selectedType3 = null)
}
