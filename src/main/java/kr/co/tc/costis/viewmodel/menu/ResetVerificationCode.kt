package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

//인증번호 초기화
val resetVerificationCode = { currentState: UIState -> currentState.copy(verificationCode = listOf("", "", "", "")) }
