/*
 * Sends a stock check to the inventory API and returns the raw Retrofit response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockCheckResponse
import retrofit2.Response

suspend fun StockRepository.checkStock(
    companyCode: String,
    workplaceCode: String,
    stock: StockCheckResponse
): Response<Unit> {
    // companyCode fills both of the first two parameters.
    return inventoryApiService.postStockContTrnsf(companyCode, companyCode, workplaceCode, stock)
}
