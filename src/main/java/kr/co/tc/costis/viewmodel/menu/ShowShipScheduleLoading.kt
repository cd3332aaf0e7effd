package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 로딩
val showShipScheduleLoading = { gvm: GlobalUIViewModel -> { gvm.showLoading("출하 정보 조회 중..") } }
