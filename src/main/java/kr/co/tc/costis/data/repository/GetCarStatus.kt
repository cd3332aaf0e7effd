/*
 * Fetches status entries for a carVerifyCode from the shipping API, as a list inside the Response.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.CarStatusResponse
import retrofit2.Response

suspend fun StockRepository.getCarStatus(companyCode: String, carVerifyCode: String): Response<List<CarStatusResponse>> {
    return shippingApiService.getCarStatus(companyCode, carVerifyCode)
}
