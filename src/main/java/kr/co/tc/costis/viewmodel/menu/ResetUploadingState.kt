package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

//업로드 중 상태 초기화
// 현재 UIState에는 업로드 중 상태가 없어 그대로 돌려준다
val resetUploadingState: (UIState) -> UIState = { it }
