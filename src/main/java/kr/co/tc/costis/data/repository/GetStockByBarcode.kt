/*
 * Fetches stock rows for a barcode from the inbound API, returned as a list in the Response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response

suspend fun StockRepository.getStockByBarcode(
    companyCode: String,
    barcode: String
): Response<List<StockResponse>> {
    return inboundApiService.getStockByBarcode(companyCode, barcode)
}
