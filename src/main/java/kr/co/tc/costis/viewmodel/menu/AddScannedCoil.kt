/*
 * Curried reducer: binds a scanned coil map, then returns a state copy with it appended.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

// 스캔된 소재 목록에 새 항목 추가
val addScannedCoil = { updatedMap: Map<String, Any> -> {
    currentState: UIState ->
    currentState.copy(
        scannedCoils = currentState.scannedCoils.toMutableList().apply {
            // Adds to a fresh mutable copy, so currentState's list is left unchanged.
            add(updatedMap)
        }
    )
}}
