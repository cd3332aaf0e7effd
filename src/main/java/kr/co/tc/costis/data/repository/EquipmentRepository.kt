package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.EquipmentApiService
import kr.co.tc.costis.data.model.EquipmentRequest
import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.data.model.Type1Response
import kr.co.tc.costis.data.store.SessionManager

/**
 * 공용 설비 관리관련 데이터 있는 경우 이곳에서 관리
 */
class EquipmentRepository @Inject constructor(
    private val session: SessionManager,      // 세션 정보(회사코드, 작업장코드 등)를 가져오기 위해 SessionManager를 사용
    internal val equipmentApiService: EquipmentApiService // 설비 API 서비스 인스턴스
) {

    /**
     * 회사코드를 가져오지 못하면 예외를 발생시키는 기능
     */
    private suspend fun getCompanyCodeFlowOrThrow(): String {
        // 세션에서 회사 코드 Flow의 첫 값을 가져옴
        val companyCode = session.getCompanyCodeFlow.first()

        // 회사 코드가 null이면 예외 발생
        return companyCode ?: throw IllegalStateException("Company code is null")
    }

    /**
     * 작업장 코드를 가져오지 못하면 예외를 발생시키는 기능
     */
    private suspend fun getWorkplaceCodeFlowOrThrow(): String {
        // 세션에서 작업장 코드 Flow의 첫 값을 가져옴
        val workCode = session.getWorkPlaceCodeFlow.first()

        // 작업장 코드를 반환, null이면 예외 발생
        return workCode ?: throw IllegalStateException("Work code is null")
    }

    /**
     * 설비 조회 기능
     */
    suspend fun getEquipments(
        inputTime: String?,
        workplaceCode: String? = null   // null 허용
    ): Result<List<EquipmentResponse>> {
        // 세션에서 회사 코드 가져오기
        val companyCode = getCompanyCodeFlowOrThrow()

        // API 호출하여 설비 리스트 가져오기
        return ApiResultHandler.handleSuspend {
            // The nullable workplaceCode is passed through as given; unlike the other lookups,
            // this one never falls back to the session workplace code.
            equipmentApiService.searchEquipments(
                companyCode = companyCode,
                workplaceCode = workplaceCode,
                timestamp = inputTime
            )
        }
    }

    /**
     * 상위 구조 설비 리스트 조회
     */
    suspend fun getType1List(
        workplaceCode: String                      // 작업장 코드
    ): Result<List<Type1Response>> {
        // 세션에서 회사 코드 가져오기
        val companyCode = getCompanyCodeFlowOrThrow()

        // API 호출하여 상위 구조 리스트 가져오기
        return ApiResultHandler.handleSuspend {
            // The workplace code here comes from the caller, not the session, so it may differ
            // from the one the session holds.
            equipmentApiService.getParentMcList(
                companyCode = companyCode,
                workplaceCode = workplaceCode
            )
        }
    }

    /**
     * 상세 구조 설비 리스트 조회
     */
    suspend fun getType2List(
        parentMcCode: String                       // 상위 설비 코드
    ): Result<List<Type1Response>> {
        // 회사 코드, 작업장 코드 가져오기
        val companyCode = getCompanyCodeFlowOrThrow()
        // Both session codes are read before handleSuspend, so a missing company or workplace code
        // throws IllegalStateException to the caller instead of coming back as a failed Result,
        // and no request is sent.
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        // API 호출하여 상세 구조 리스트 가져오기
        return ApiResultHandler.handleSuspend {
            equipmentApiService.getMcList(
                companyCode = companyCode,
                workplaceCode = workplaceCode,
                parentMcCode = parentMcCode
            )
        }
    }


    /*
    * 하위 설비 조회
    *  */
    suspend fun getType3List(
        mcCode: String                             // 설비 코드
    ): Result<List<Type1Response>> {
        // 회사 코드, 작업장 코드 가져오기
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        // API 호출하여 모델 리스트 가져오기
        return ApiResultHandler.handleSuspend {
            // The given mcCode goes out as parentMcCode, so this returns the entries under that
            // equipment rather than the equipment itself.
            equipmentApiService.getModelList(
                companyCode = companyCode,
                workplaceCode = workplaceCode,
                parentMcCode = mcCode
            )
        }
    }

    /**
     * 설비 등록 기능
     */
    suspend fun submitEquipment(
        equipment: EquipmentRequest                // 등록할 설비 정보
    ): Result<Unit> {
        // 회사 코드, 작업장 코드 가져오기
        val companyCode = getCompanyCodeFlowOrThrow()
        // The session workplace code is put into the request through withPlacBusc, so the caller
        // never has to supply it.
        val workplaceCode = getWorkplaceCodeFlowOrThrow()

        // 작업장 정보를 포함한 설비 객체 생성
        val equipmentWithWorkplace = equipment.withPlacBusc(workplaceCode)

        // API 호출하여 설비 등록
        return ApiResultHandler.handleSuspend {
            // The request sent is the copy carrying the workplace code, not the equipment object
            // that was passed in.
            equipmentApiService.registerEquipment(
                companyCode = companyCode,
                equipment = equipmentWithWorkplace
            )
        }
    }
}
