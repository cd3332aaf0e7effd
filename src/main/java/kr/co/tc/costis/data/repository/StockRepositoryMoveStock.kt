/*
 * Posts a stock object and gate to the inventory stock-transfer endpoint, returning a bodiless
 * Unit response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response

suspend fun StockRepository.moveStock(
    companyCode: String,
    gate: String,
    stock: StockResponse
): Response<Unit> {
    return inventoryApiService.postStockTrnsf(
        companyCode,
        gate,
        stock
    )
}
