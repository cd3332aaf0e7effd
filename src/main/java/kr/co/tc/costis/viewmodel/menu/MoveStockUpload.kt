package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 재고 이동 사진 업로드 후 등록
suspend fun moveStockUpload(model: StockManagementViewModel, gvm: GlobalUIViewModel){
    // Registers each uploaded file id with a separate call; each failure shows its own error.
    // Remote (already registered) images and failed uploads come back as null and are skipped.
    val fileIds = model.uploadAllImages(model.state.value.selectedStockImages)

    for (fileId in fileIds.filterNotNull()) {
        model.withApi(
            call = UpdateStockImage(model, fileId),
            onError = {
                gvm.showError("사진 등록 실패")
            }
        )
    }
}
