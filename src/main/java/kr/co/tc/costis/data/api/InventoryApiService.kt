/*
 * Groups the inventory calls. These check stock, products and transfers by id or barcode, move or
 * check stock, read a transfer's items, status and scrap, and submit transferred products.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.data.model.StockCheckResponse
import kr.co.tc.costis.data.model.StockResponse
import kr.co.tc.costis.data.model.TranInboundProductRequest
import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.data.model.TranScrapResponse
import kr.co.tc.costis.data.model.TranStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InventoryApiService {
    @GET("inventory/stock")
    suspend fun validateStockById(
        @Query("company") companyCode: String,
        @Query("id") id: String
    ): Response<List<StockCheckResponse>>

    /**
     * Moves the given stock row, sent as the body, to the gate passed as a query parameter.
     */
    @POST("inventory/stock/move")
    suspend fun postStockTrnsf(
        @Query("company") companyCode: String,
        @Query("gate") gate: String,
        @Body stock: StockResponse
    ): Response<Unit>

    /**
     * Sends both a "company" and a "company_code" query parameter, filled from two separate
     * arguments, along with the workplace.
     */
    @POST("inventory/stock/check")
    suspend fun postStockContTrnsf(
        @Query("company") companyCode: String,
        @Query("company_code") company: String,
        @Query("workplace") workplace: String,
        @Body stock: StockCheckResponse
    ): Response<Unit>

    /**
     * isWaiting is sent as the text true or false in the query string.
     */
    @GET("inventory/product")
    suspend fun validateProductByBarcode(
        @Query("company") companyCode: String,
        @Query("barcode") barcode: String,
        @Query("isWaiting") isWaiting: Boolean
    ): Response<List<ProductResponse>>

    @GET("inventory/transfer")
    suspend fun validateTransferById(
        @Query("company") companyCode: String,
        @Query("id") id: String
    ): Response<List<TranItemResponse>>

    /**
     * Narrows the items by barcode, stock type and transfer code, and returns the same row type as
     * validateTransferById.
     */
    @GET("inventory/transfer/items")
    suspend fun getTransferItems(
        @Query("company") companyCode: String,
        @Query("barcode") barcode: String,
        @Query("stockType") stockType: String,
        @Query("tranCode") tranCode: String
    ): Response<List<TranItemResponse>>

    /**
     * Status and scrap are both read by transfer code, so callers need that code from an earlier
     * transfer lookup first.
     */
    @GET("inventory/transfer/status")
    suspend fun getTransferStatus(
        @Query("company") companyCode: String,
        @Query("tranCode") tranCode: String
    ): Response<List<TranStatusResponse>>

    @GET("inventory/transfer/scrap")
    suspend fun getTransferScrap(
        @Query("company") companyCode: String,
        @Query("tranCode") tranCode: String
    ): Response<List<TranScrapResponse>>

    /**
     * Submits the TranInboundProductRequest body; a successful answer carries no content.
     */
    @POST("inventory/transfer")
    suspend fun submitTransferProducts(
        @Query("company") companyCode: String,
        @Body request: TranInboundProductRequest
    ): Response<Unit>
}
