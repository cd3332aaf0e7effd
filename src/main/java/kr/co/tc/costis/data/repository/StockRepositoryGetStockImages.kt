/*
 * Adds a suspending StockRepository extension that forwards a stock's image lookup to the inbound
 * API service, returning the raw Retrofit response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockImageResponse
import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response

/**
 * The stock's key.fIdItem selects the images.
 */
suspend fun StockRepository.getStockImages(
    companyCode: String,
    stock: StockResponse
): Response<List<StockImageResponse>> {
    return inboundApiService.getStockIMG(
        companyCode,
        stock.key.fIdItem
    )
}
