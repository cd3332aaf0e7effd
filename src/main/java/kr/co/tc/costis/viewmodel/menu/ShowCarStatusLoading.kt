package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

//로딩
val showCarStatusLoading = { gvm: GlobalUIViewModel -> { gvm.showLoading("차량 정보 조회 중..") } }
