/*
 * Passes company and transfer code to inventory validateTransferById, returning its raw item-list
 * response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.TranItemResponse
import retrofit2.Response

suspend fun StockRepository.getTranItems(companyCode: String, tranCode: String): Response<List<TranItemResponse>> =
    inventoryApiService.validateTransferById(companyCode, tranCode)
