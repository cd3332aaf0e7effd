package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 재고 이동 사진 업로드 후 등록
suspend fun moveStockUpload(model: StockManagementViewModel, gvm: GlobalUIViewModel){
    // Registers each uploaded URL with a separate call; each failure shows its own error.
    val urls = model.uploadAllImages(model.state.value.selectedStockImages)

    for (u in urls) {
        model.withApi(
            call = { moveStockRegister(model, u) },
            onError = {
                gvm.showError("사진 등록 실패")
            }
        )
    }
}
