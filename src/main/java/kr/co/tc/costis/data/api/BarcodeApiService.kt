/*
 * Looks up and registers barcodes on one path: GET returns matching stock rows for a company, and
 * POST sends a RegisterBarcodeRequest body with the company as a query parameter.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.RegisterBarcodeRequest
import kr.co.tc.costis.data.model.StockCheckResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BarcodeApiService {
    @GET("barcode")
    suspend fun searchBarcode(
        @Query("company") companyCode: String,
        @Query("barcode") barcode: String
    ): Response<List<StockCheckResponse>>

    @POST("barcode")
    suspend fun submitBarcode(
        @Query("company") companyCode: String,
        @Body request: RegisterBarcodeRequest
    ): Response<Unit>
}
