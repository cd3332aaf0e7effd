/*
 * Suspending StockRepository extension fetching a transfer code's scrap records from the inventory
 * API service.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.TranScrapResponse
import retrofit2.Response

suspend fun StockRepository.getTranScrap(companyCode: String, tranCode: String): Response<List<TranScrapResponse>> =
    inventoryApiService.getTransferScrap(companyCode, tranCode)
