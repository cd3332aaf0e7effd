/*
 * Reads the cars at a gate and the sizes tied to one car, and updates a car's gate through PUT;
 * every call carries the company as the "company" query parameter.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.EnteredCarResponse
import kr.co.tc.costis.data.model.EnteredCarSizeResponse
import kr.co.tc.costis.data.model.GateMoveCarResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface CarGateApiService {
    @GET("car/gate")
    suspend fun getCarGateList(
        @Query("company") company_code: String,
        @Query("gate") carGate: String
    ): Response<List<EnteredCarResponse>>

    /**
     * All four values are required strings, so each one is always sent as a query parameter.
     */
    @GET("car/gate/size")
    suspend fun getCarGateSize(
        @Query("company") company_code: String,
        @Query("workplace") work_code: String,
        @Query("car_no") car_no: String,
        @Query("goal_gp") goal_gp: String
    ): Response<List<EnteredCarSizeResponse>>

    /**
     * The body here is a GateMoveCarResponse that is sent out, not one that is received.
     */
    @PUT("car/gate")
    suspend fun moveCarGate(
        @Query("company") companyCode: String,
        @Body body: GateMoveCarResponse
    ): Response<Unit>
}
