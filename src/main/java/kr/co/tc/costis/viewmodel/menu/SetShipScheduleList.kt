package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.data.model.ShipScheduleResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

//리스트 셋팅
val setShipScheduleList = {shipScheduleList: List<ShipScheduleResponse>-> { currentState : UIState ->
    currentState.copy(shipScheduleList = shipScheduleList)
}}
