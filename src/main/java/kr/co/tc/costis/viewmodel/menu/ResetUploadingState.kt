package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

//업로드 중 상태 초기화
val resetUploadingState: (UIState) -> UIState = { it.copy(isUploading = false) }
