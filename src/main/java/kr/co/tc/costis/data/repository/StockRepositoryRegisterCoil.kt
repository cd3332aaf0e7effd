package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.RegisterCoilRequest
import retrofit2.Response

/**
 * Goes to registerCoil on the inbound service; check isSuccessful on the result.
 */
suspend fun StockRepository.registerCoil(
    companyCode: String,
    requestBody: RegisterCoilRequest
): Response<Unit> =
    inboundApiService.registerCoil(companyCode, requestBody)
