package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response

suspend fun StockRepository.updateStockImage(
    companyCode: String,
    fId: String,
    stock: StockResponse
): Response<Unit> {
    // Calls registerStockImages with fId and the whole stock object.
    return inventoryApiService.registerStockImages(
        companyCode,
        fId,
        stock
    )
}
