/*
 * Loads a company's workplace list from CommonApiService, with ApiResultHandler.handleSuspend
 * turning the call into a Result. The caller gives the company code, and an empty string makes it
 * use the code stored in SessionManager instead.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.CommonApiService
import kr.co.tc.costis.data.model.WorkplaceResponse
import kr.co.tc.costis.data.store.SessionManager

class CommonRepository @Inject constructor(
    private val session: SessionManager,
    private val commonApiService: CommonApiService
) {

    /**
     * Takes only the first value of the session flow, and a null code throws
     * IllegalStateException.
     */
    private suspend fun getCompanyCodeFlowOrThrow(): String {
        return session.getCompanyCodeFlow.first()
            ?: throw IllegalStateException("Company code is null")
    }

    private suspend fun getWorkplaceCodeFlowOrThrow(): String {
        return session.getWorkPlaceCodeFlow.first()
            ?: throw IllegalStateException("Work code is null")
    }

    suspend fun fetchWorkplaces(
        companyCode: String
    ): Result<List<WorkplaceResponse>> {

        // Only the exact empty string uses the fallback, so a blank code such as " " is sent as
        // given.
        if (companyCode != "") {
            return ApiResultHandler.handleSuspend { commonApiService.getWorkplaces(companyCode) }
        }

        // An empty code falls back to the session's company code, resolved inside the handled call
        return ApiResultHandler.handleSuspend {
            commonApiService.getWorkplaces(getCompanyCodeFlowOrThrow())
        }
    }

}
