/*
 * Covers the shipping steps for a car: its status, its shipment orders, the products of one order,
 * then confirming the inspected products.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.CarShippingOrderResponse
import kr.co.tc.costis.data.model.CarShippingProductResponse
import kr.co.tc.costis.data.model.CarStatusResponse
import kr.co.tc.costis.data.model.InspectProductRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShippingApiService {
    @GET("shipping/car")
    suspend fun getCarStatus(
        @Query("company") companyCode: String,
        @Query("carNumber") carNumber: String
    ): Response<List<CarStatusResponse>>

    @GET("shipping/orders")
    suspend fun getShippingOrders(
        @Query("company") companyCode: String,
        @Query("carNumber") carNumber: String
    ): Response<List<CarShippingOrderResponse>>

    /**
     * carCycle is an Int and is sent as its decimal text in the query string; together with the
     * order and the car number, it selects one shipment.
     */
    @GET("shipping/products")
    suspend fun getShipmentProducts(
        @Query("company") companyCode: String,
        @Query("shipmentOrder") shipmentOrder: String,
        @Query("carNumber") carNumber: String,
        @Query("carCycle") carCycle: Int
    ): Response<List<CarShippingProductResponse>>

    /**
     * Posts the InspectProductRequest body; a successful answer carries no content.
     */
    @POST("shipping/confirm")
    suspend fun confirmProducts(
        @Query("company") companyCode: String,
        @Body body: InspectProductRequest
    ): Response<Unit>
}
