package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockImageUpdateRequest
import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response

suspend fun StockRepository.updateStockImage(
    companyCode: String,
    fId: String,
    stock: StockResponse
): Response<Unit> {
    // Puts fId as the image of the stock's key.fIdItem.
    return inboundApiService.putStockIMG(
        companyCode,
        stock.key.fIdItem,
        StockImageUpdateRequest(fId)
    )
}
