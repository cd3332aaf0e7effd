/*
 * Handles inbound coils and stock: looks up a coil or stock rows by barcode, registers a coil, and
 * reads or replaces the images of a stock item.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.RegisterCoilRequest
import kr.co.tc.costis.data.model.StockImageResponse
import kr.co.tc.costis.data.model.StockImageUpdateRequest
import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface InboundApiService {
    /**
     * Returns an untyped key-to-value map rather than a model class, so callers have to read its
     * fields by key.
     */
    @GET("inbound/coil")
    suspend fun getCoilByBarcode(
        @Query("company") companyCode: String,
        @Query("barcode") barcode: String
    ): Response<Map<String, Any?>>

    @POST("inbound/coil")
    suspend fun registerCoil(
        @Query("company") companyCode: String,
        @Body request: RegisterCoilRequest
    ): Response<Unit>

    @GET("inbound/stock")
    suspend fun getStockByBarcode(
        @Query("company") companyCode: String,
        @Query("barcode") barcode: String
    ): Response<List<StockResponse>>

    /**
     * fIdItem is the value held in StockResponse.Key, which ties a stock row to its images.
     */
    @GET("inbound/stock/image")
    suspend fun getStockIMG(
        @Query("company") companyCode: String,
        @Query("fIdItem") fIdItem: String
    ): Response<List<StockImageResponse>>

    /**
     * Updates the image for that same fIdItem with the fImageId from the body.
     */
    @PUT("inbound/stock/image")
    suspend fun putStockIMG(
        @Query("company") companyCode: String,
        @Query("fIdItem") fIdItem: String,
        @Body request: StockImageUpdateRequest
    ): Response<Unit>
}
