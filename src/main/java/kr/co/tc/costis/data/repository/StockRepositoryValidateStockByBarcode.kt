/*
 * Forwards a company code and barcode to inventoryApiService.validateStockById and returns the raw
 * Retrofit response unchanged.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockCheckResponse
import retrofit2.Response

internal suspend fun StockRepository.validateStockByBarcode(
    companyCode: String,
    barcode: String,
): Response<List<StockCheckResponse>> =
    inventoryApiService.validateStockById(companyCode, barcode)
