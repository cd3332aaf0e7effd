/*
 * Confirms inspected products through the shipping API; HTTP errors come back inside the Response
 * rather than as exceptions.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.InspectProductRequest
import retrofit2.Response

suspend fun StockRepository.confirmProductsResult(
    companyCode: String,
    request: InspectProductRequest
): Response<Unit> {
    return shippingApiService.confirmProducts(companyCode, request)
}
