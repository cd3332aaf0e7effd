/*
 * Loads production plans and their size breakdowns for a line, and saves barcode material details
 * against a plan, all scoped to the company and workplace codes held in the session. Each suspend
 * call first reads the current value of both session flows, then wraps the API call in
 * ApiResultHandler.handleSuspend to produce a Result.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.ProductionPlanApiService
import kr.co.tc.costis.data.model.ProductPlanResponse
import kr.co.tc.costis.data.model.ProductPlanSizeResponse
import kr.co.tc.costis.data.model.UpdatePlanBarcodeRequest
import kr.co.tc.costis.data.store.SessionManager

class ProductionPlanRepository @Inject constructor(
    private val session: SessionManager,
    private val productionPlanApiService: ProductionPlanApiService
) {
    /**
     * Synchronous read that returns null when no company is set, unlike the flow helpers below,
     * which throw.
     */
    fun getCompanyCode(): String? = session.getCompanyCode()

    private suspend fun getCompanyCodeFlowOrThrow(): String {
        // first() takes only the current emission and stops collecting, so later session changes
        // are not observed here.
        return session.getCompanyCodeFlow.first() ?: throw IllegalStateException("Company code is null")
    }

    private suspend fun getWorkplaceCodeFlowOrThrow(): String {
        return session.getWorkPlaceCodeFlow.first() ?: throw IllegalStateException("Work code is null")
    }

    suspend fun getProductPlans(
        lineId: String,
        planTime: String,
    ): Result<List<ProductPlanResponse>> {

        // Both reads run outside handleSuspend, so a missing code reaches the caller as a thrown
        // IllegalStateException, not as a failed Result.
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        return ApiResultHandler.handleSuspend {
            productionPlanApiService.getPlanList(companyCode, lineId, workplaceCode, planTime)
        }
    }

    suspend fun getProductPlanSize(
        report: ProductPlanResponse
    ): Result<List<ProductPlanSizeResponse>> {

        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        return ApiResultHandler.handleSuspend {
            // The plan's manu_ordn and plan_seq are sent as their toString() text, whatever their
            // declared types.
            productionPlanApiService.getPlanSizeList(companyCode, workplaceCode, report.manu_ordn.toString(), report.plan_seq.toString())
        }
    }

    suspend fun updatePlanBarcode(
        manu_ordn: String,
        plan_seq: String,
        mtrl_year: String,
        mtrl_no: String,
        mtrl_seq: String,
    ): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        // Request order: workplace code, order, plan seq, material no, material seq, material year
        val request = UpdatePlanBarcodeRequest(
            workplaceCode,
            manu_ordn,
            plan_seq,
            mtrl_no,
            mtrl_seq,
            mtrl_year,
        )
        return ApiResultHandler.handleSuspend {
            // The company code goes as its own argument, while the workplace code travels inside
            // the request body.
            productionPlanApiService.updatePlanBarcode(companyCode, request)
        }
    }
}
