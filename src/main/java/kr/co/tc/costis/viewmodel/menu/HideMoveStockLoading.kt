package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 로딩 종료
val hideMoveStockLoading = { gvm: GlobalUIViewModel -> { gvm.hideLoading() } }
