/*
 * Lists shipping orders for a car number from the shipping API, wrapped in the raw Retrofit
 * Response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.CarShippingOrderResponse
import retrofit2.Response

suspend fun StockRepository.getShippingOrders(companyCode: String, carNumber: String): Response<List<CarShippingOrderResponse>> {
    return shippingApiService.getShippingOrders(companyCode, carNumber)
}
