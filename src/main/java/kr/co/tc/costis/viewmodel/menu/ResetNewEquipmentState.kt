package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

/**
 * Empties the new-equipment form: optional picks become null, text fields empty strings, images an
 * empty list. Type lists and search results are left untouched.
 */
internal object ResetNewEquipmentState : (UIState) -> UIState {
    override fun invoke(state: UIState): UIState = state.copy(
        newTypeKey1 = null,
        newTypeKey2 = null,
        newTypeKey3 = null,
        newSelectedImages = listOf(),
        newEquipmentName = "",
        newModelName = "",
        newSerialNumber = "",
        newManufacturer = "",
        newInstallDate = null,
        newLocation = "",
        newWorkplace = null,
        newManager = null,
        newDescription = "",
        newImageContentType = "",
        newImageFileName = "",
        newRemark = "",
        newStatus = ""
    )
}
