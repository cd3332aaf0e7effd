/*
 * Suspending StockRepository extension that submits a transfer-product request to the inventory
 * service.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.TranInboundProductRequest
import retrofit2.Response

suspend fun StockRepository.submitTran(
    companyCode: String,
    request: TranInboundProductRequest
): Response<Unit> = inventoryApiService.submitTransferProducts(companyCode, request)
