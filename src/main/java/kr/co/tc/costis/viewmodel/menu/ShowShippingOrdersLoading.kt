package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 로딩 호출
val showShippingOrdersLoading = { gvm: GlobalUIViewModel -> { gvm.showLoading("출하 지시 조회 중..") } }
