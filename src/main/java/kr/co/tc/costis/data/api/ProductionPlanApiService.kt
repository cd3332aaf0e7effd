/*
 * Reads production plans for a line, workplace and plan time, reads the sizes of one plan, and
 * updates a plan's barcode.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.ProductPlanResponse
import kr.co.tc.costis.data.model.ProductPlanSizeResponse
import kr.co.tc.costis.data.model.UpdatePlanBarcodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProductionPlanApiService {
    @GET("plan")
    suspend fun getPlanList(
        @Query("company") companyCode: String,
        @Query("lineId") lineId: String,
        @Query("workplace") workplaceCode: String,
        @Query("planTime") planTime: String
    ): Response<List<ProductPlanResponse>>

    /**
     * A plan is identified by its order number plus plan sequence, both taken from a getPlanList
     * row.
     */
    @GET("plan/size")
    suspend fun getPlanSizeList(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String,
        @Query("manuOrdn") manuOrdn: String,
        @Query("planSeq") planSeq: String
    ): Response<List<ProductPlanSizeResponse>>

    /**
     * The update body says which plan gets which barcode; a successful answer carries no content.
     */
    @PUT("plan/barcode")
    suspend fun updatePlanBarcode(
        @Query("company") companyCode: String,
        @Body request: UpdatePlanBarcodeRequest
    ): Response<Unit>
}
