package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

//에러 발생 시 처리
val carStatusErrorHandler = { gvm: GlobalUIViewModel -> { _: String -> gvm.showError("차량 정보를 찾을 수 없습니다."); gvm.hideLoading() } }
