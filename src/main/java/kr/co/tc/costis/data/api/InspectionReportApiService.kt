/*
 * Covers inspection reports in order: lines for a workplace, reports for a line on a date,
 * products for one report, then saving a product image.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.ManuLineResponse
import kr.co.tc.costis.data.model.ManuReportResponse
import kr.co.tc.costis.data.model.ProductImageRequest
import kr.co.tc.costis.data.model.ProductReportResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InspectionReportApiService {
    @GET("report/lines")
    suspend fun getManuLineList(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String
    ): Response<List<ManuLineResponse>>

    /**
     * The date is sent as a plain string, so its format is whatever the caller builds.
     */
    @GET("report")
    suspend fun getReports(
        @Query("company") companyCode: String,
        @Query("manuLine") manuLine: String,
        @Query("workplace") workplaceCode: String,
        @Query("date") date: String
    ): Response<List<ManuReportResponse>>

    /**
     * Products are selected by the order number, the material number, year and sequence, and the
     * customer code, all of them taken from a report row.
     */
    @GET("report/products")
    suspend fun getProducts(
        @Query("company") companyCode: String,
        @Query("manuOrdn") manuOrdn: String,
        @Query("mtrlNo") mtrlNo: String,
        @Query("mtrlYear") mtrlYear: String,
        @Query("mtrlSeq") mtrlSeq: String,
        @Query("custCode") custCode: String
    ): Response<List<ProductReportResponse>>

    /**
     * Posts the ProductImageRequest body; a successful answer carries no content.
     */
    @POST("report/products")
    suspend fun saveProductImage(
        @Query("company") companyCode: String,
        @Body request: ProductImageRequest
    ): Response<Unit>
}
