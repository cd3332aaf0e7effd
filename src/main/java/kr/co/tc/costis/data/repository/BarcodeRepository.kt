/*
 * Looks up stock labels by barcode and registers new ones, reading company and workplace codes
 * from the session first. API calls run inside ApiResultHandler.handleSuspend, which returns their
 * outcome as a Result.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.BarcodeApiService
import kr.co.tc.costis.data.model.RegisterBarcodeRequest
import kr.co.tc.costis.data.model.StockCheckResponse
import kr.co.tc.costis.data.store.SessionManager

class BarcodeRepository @Inject constructor(
    private val sessionManager: SessionManager,
    private val barcodeApiService: BarcodeApiService
) {
    /**
     * Takes only the current value of the session flow. A null code throws, and because this runs
     * before handleSuspend, the exception reaches the caller instead of becoming a failed Result.
     */
    private suspend fun getCompanyCodeFlowOrThrow(): String =
        sessionManager.getCompanyCodeFlow.first()
            ?: throw IllegalStateException("Company code is null")

    private suspend fun getWorkplaceCodeFlowOrThrow(): String =
        sessionManager.getWorkPlaceCodeFlow.first()
            ?: throw IllegalStateException("Work code is null")

    suspend fun getLabelByBarcode(barcode: String): Result<List<StockCheckResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            barcodeApiService.searchBarcode(companyCode, barcode)
        }
    }

    suspend fun submitNewLabel(
        stock: StockCheckResponse,
        gate: String
    ): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()

        // Read after the company code, so a missing company code throws before the workplace code
        // is consulted.
        val workPlaceCode = getWorkplaceCodeFlowOrThrow()

        val requestBody = RegisterBarcodeRequest(workPlaceCode, gate, stock)

        return ApiResultHandler.handleSuspend {
            barcodeApiService.submitBarcode(companyCode, requestBody)
        }
    }

}
