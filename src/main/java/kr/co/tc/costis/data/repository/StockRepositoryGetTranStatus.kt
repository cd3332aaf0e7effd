/*
 * Suspending StockRepository extension fetching a transfer code's status records from the
 * inventory API service.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.TranStatusResponse
import retrofit2.Response

suspend fun StockRepository.getTranStatus(companyCode: String, tranCode: String): Response<List<TranStatusResponse>> =
    inventoryApiService.getTransferStatus(companyCode, tranCode)
