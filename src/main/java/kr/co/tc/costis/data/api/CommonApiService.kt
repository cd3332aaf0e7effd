/*
 * Fetches a company's workplaces; toWorkplace turns each entry into a Workplace.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.WorkplaceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonApiService {
    // 로그인 전에도 호출됨 (토큰 없음)
    @GET("workplaces")
    suspend fun getWorkplaces(@Query("company") companyCode: String): Response<List<WorkplaceResponse>>
}
