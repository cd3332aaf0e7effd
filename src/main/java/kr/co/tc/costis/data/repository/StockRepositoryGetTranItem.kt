/*
 * Adds a suspending StockRepository extension querying transfer items by barcode, stock type and
 * transfer code through the inventory API service.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.TranItemResponse
import retrofit2.Response

suspend fun StockRepository.getTranItem(
    companyCode: String,
    barcode: String,
    stockType: String,
    tranCode: String
): Response<List<TranItemResponse>> {
    return inventoryApiService.getTransferItems(
        companyCode,
        barcode,
        stockType,
        tranCode
    )
}
