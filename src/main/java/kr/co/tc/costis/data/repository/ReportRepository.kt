/*
 * Loads inspection report data from InspectionReportApiService, scoped by codes held in
 * SessionManager. Each public method first reads the company code from the session, and also the
 * workplace code for the line and report lists. It then wraps the API call in
 * ApiResultHandler.handleSuspend to return a Result. A missing code throws IllegalStateException
 * to the caller instead of becoming a failed Result, because the session reads happen before the
 * handler runs.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.InspectionReportApiService
import kr.co.tc.costis.data.model.ManuLineResponse
import kr.co.tc.costis.data.model.ManuReportResponse
import kr.co.tc.costis.data.model.ProductImageRequest
import kr.co.tc.costis.data.model.ProductReportResponse
import kr.co.tc.costis.data.store.SessionManager

class ReportRepository @Inject constructor(
    private val session: SessionManager,
    private val inspectionReportApiService: InspectionReportApiService
) {

    /**
     * Collects only the first emission, so this is the value the session holds now rather than an
     * ongoing subscription; a null value stops the call with an exception.
     */
    private suspend fun getCompanyCodeFlowOrThrow(): String {
        val companyCode = session.getCompanyCodeFlow.first()
        return companyCode ?: throw IllegalStateException("Company code is null")
    }

    private suspend fun getWorkplaceCodeFlowOrThrow(): String {
        val workCode = session.getWorkPlaceCodeFlow.first()
        return workCode ?: throw IllegalStateException("Work code is null")
    }

    suspend fun getMenuLineList(): Result<List<ManuLineResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        return ApiResultHandler.handleSuspend {
            inspectionReportApiService.getManuLineList(companyCode, workplaceCode)
        }

    }

    suspend fun getReports(
        manuLine: String,
        date: String
    ): Result<List<ManuReportResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        return ApiResultHandler.handleSuspend {
            inspectionReportApiService.getReports(
                companyCode = companyCode,
                manuLine = manuLine,
                workplaceCode = workplaceCode,
                date = date
            )
        }
    }



    /**
     * Only the company code comes from the session here; every other key is taken from the chosen
     * report.
     */
    suspend fun getProducts(
        report: ManuReportResponse
    ): Result<List<ProductReportResponse>> {

        val companyCode = getCompanyCodeFlowOrThrow()

        return ApiResultHandler.handleSuspend {
            // The year, sequence and customer code fields are sent as text through toString.
            inspectionReportApiService.getProducts(
                companyCode = companyCode,
                manuOrdn = report.manu_ordn,
                mtrlNo = report.mtrl_no,
                mtrlYear = report.mtrl_year.toString(),
                mtrlSeq = report.mtrl_seq.toString(),
                custCode = report.cust_code.toString()
            )
        }
    }

    suspend fun saveProductImage(
        products: List<ProductReportResponse>
    ): Result<Unit> {

        val companyCode = getCompanyCodeFlowOrThrow()
        // The whole list goes in one request, so all products are saved by a single call.
        val request = ProductImageRequest(products)

        return ApiResultHandler.handleSuspend {
            inspectionReportApiService.saveProductImage(
                companyCode = companyCode,
                request = request
            )
        }
    }


}
