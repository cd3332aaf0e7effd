/*
 * Reads equipment and the lookup lists needed to register new equipment, then posts a new record.
 * All lookups take the company and the workplace as query parameters.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.EquipmentRequest
import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.data.model.Type1Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EquipmentApiService {
    // null 인 workplace, timestamp 는 쿼리에서 빠짐
    @GET("equipment")
    suspend fun searchEquipments(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String?,
        @Query("timestamp") timestamp: String?
    ): Response<List<EquipmentResponse>>

    /**
     * Parent machine codes come first; their codes feed the parentMcCode parameter of the two
     * calls below.
     */
    @GET("equipment/parent")
    suspend fun getParentMcList(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String
    ): Response<List<Type1Response>>

    /**
     * Both this call and getModelList return Type1Response lists filtered by one parent code.
     */
    @GET("equipment/mc")
    suspend fun getMcList(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String,
        @Query("parentMcCode") parentMcCode: String
    ): Response<List<Type1Response>>

    @GET("equipment/model")
    suspend fun getModelList(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String,
        @Query("parentMcCode") parentMcCode: String
    ): Response<List<Type1Response>>

    /**
     * Sends the new equipment as the request body; a successful answer carries no content.
     */
    @POST("equipment")
    suspend fun registerEquipment(
        @Query("company") companyCode: String,
        @Body equipment: EquipmentRequest
    ): Response<Unit>
}
