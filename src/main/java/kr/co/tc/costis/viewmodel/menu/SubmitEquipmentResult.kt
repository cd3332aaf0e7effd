/*
 * Passes a new equipment request to the view model's repository and returns its Result unchanged.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.EquipmentRequest

internal suspend fun EquipmentViewModel.submitEquipmentResult(newEquipment: EquipmentRequest): Result<Unit> =
    equipmentRepository.submitEquipment(newEquipment)
