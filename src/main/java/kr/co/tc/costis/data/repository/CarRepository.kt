/*
 * Reads the company code, and for size lookups the workplace code, from the session. It then calls
 * the car gate API to list entered cars, look up gate sizes or move a car to another gate. Each
 * API call is wrapped by ApiResultHandler.handleSuspend, which returns a Result. The codes are
 * read before that wrapper, so a missing code throws IllegalStateException to the caller instead
 * of producing a failed Result.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.CarGateApiService
import kr.co.tc.costis.data.model.EnteredCarResponse
import kr.co.tc.costis.data.model.EnteredCarSizeResponse
import kr.co.tc.costis.data.model.GateMoveCarResponse
import kr.co.tc.costis.data.store.SessionManager

class CarRepository @Inject constructor(
    private val session: SessionManager,
    private val carGateApiService: CarGateApiService
) {
    /**
     * Reads the session synchronously and may be null; the suspend methods below use the flow
     * instead.
     */
    val companyCode: String?
        get() = session.getCompanyCode()

    // Flow에서 값을 꺼내는 공통 로직 처리
    private suspend fun getCompanyCodeFlowOrThrow(): String {
        // first() waits for one emission and uses only that current value.
        return session.getCompanyCodeFlow.first()
            ?: throw IllegalStateException("Company code is null")
    }
    private suspend fun getWorkplaceCodeFlowOrThrow(): String {
        return session.getWorkPlaceCodeFlow.first()
            ?: throw IllegalStateException("Work code is null")
    }
    // 입고차량 리스트 가져오기
    suspend fun getEnteredCarList(gate: String): Result<List<EnteredCarResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            carGateApiService.getCarGateList(
                company_code = companyCode,
                carGate = gate
            )
        }
    }
    // 입고차 => 진,출 조회
    suspend fun getEnteredGateSize(carNumber: String, gate: String): Result<List<EnteredCarSizeResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        // Fails even when a company code exists if the workplace code is missing.
        val workCode = getWorkplaceCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            carGateApiService.getCarGateSize(
                company_code = companyCode,
                work_code = workCode,
                car_no = carNumber,
                goal_gp = gate,
            )
        }
    }

    suspend fun moveCarGate(gate: String, car: EnteredCarResponse): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            // The body puts the target gate first and the car's own gate last, taking its number
            // and plac_busc from the car unchanged.
            val response = GateMoveCarResponse(gate, car.car_no, car.plac_busc, car.gate)
            carGateApiService.moveCarGate(
                companyCode, response
            )
        }
    }
}
