package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

// 스캔된 소재 목록에서 해당 키의 항목 제거
val removeNewCoil = { key : Any? -> { currentState : UIState -> currentState.copy(scannedCoils = currentState.scannedCoils.filter { it["key"] != key }) } }
