/*
 * Fetches a coil by barcode from the inbound API as an untyped key-value map.
 */
package kr.co.tc.costis.data.repository

import retrofit2.Response

suspend fun StockRepository.getNewCoilByBarcode(companyCode: String, barcode: String): Response<Map<String, Any?>> {
    return inboundApiService.getCoilByBarcode(companyCode, barcode)
}
