/*
 * Holds the production-plan screen state for a chosen manufacturing line and date, and loads plan
 * lists and per-plan size lists through the repository. A search fetches plans, keeps the
 * currently selected plan if its key is still present, and refetches that plan's sizes. Tapping a
 * card expands one plan at a time and loads its sizes into a map keyed by the card key. Scanning a
 * coil barcode posts it against the selected plan and, on success, repeats the search with the
 * remembered line and date, so a search must have run and a plan must be selected first.
 */
package kr.co.tc.costis.viewmodel.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.common.utils.DateUtils
import kr.co.tc.costis.data.model.ManuLineResponse
import kr.co.tc.costis.data.model.ProductPlanResponse
import kr.co.tc.costis.data.model.ProductPlanSizeResponse
import kr.co.tc.costis.data.repository.ProductionPlanRepository
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

@HiltViewModel
class ProductionPlanViewModel @Inject constructor(
    private val productionPlanRepository: ProductionPlanRepository,
    private val soundPlayer: SoundPlayer
) : BaseViewModel<ProductionPlanViewModel.UIState>() {

    /**
     * planList stays null until the first successful fetch, so null means "not loaded yet", unlike
     * an empty result; isLoading starts true and only a successful plan fetch clears it.
     */
    data class UIState(
        val errorMessage: String? = null,
        val manuLineList: List<ManuLineResponse> = emptyList(),
        val selectedManuLine: String = "",
        val planList: List<ProductPlanResponse>? = null,
        val selectedPlan: ProductPlanResponse? = null,
        val planProdMap: Map<String, List<ProductPlanSizeResponse>> = emptyMap(),
        val products: List<Any> = emptyList(),
        val date: String = DateUtils.today(),
        val isLoading: Boolean = true,
        val expandedCardKey: String? = null,
    )

    override fun initialState() = UIState()

    fun searchProductionPlanList(manuLine: String, date: String, gvm: GlobalUIViewModel) {
        // 화면이 조회한 라인을 기억해 날짜 변경/스캔 후 재조회에 쓴다
        updateState { it.copy(selectedManuLine = manuLine) }
        withApi(
            fetch = { productionPlanRepository.getProductPlans(manuLine, date) },
            onLoading = {gvm.showLoading("")},
            onSuccess = { planList ->
                //선택유지
                val response = planList.firstOrNull { it.key == state.value.selectedPlan?.key }
                updateState {
                    it.copy(
                        planList = planList,
                        selectedPlan = response,
                        isLoading = false
                    )
                }
            },
            onFinally = {gvm.hideLoading()}
        )

        //선택된 생산지시서의 사이즈 목록 재조회
        if (state.value.selectedPlan != null) {
            withApi(
                fetch = { productionPlanRepository.getProductPlanSize(state.value.selectedPlan!!) },
                onSuccess = { response ->
                    updateState { it.copy(planProdMap = it.planProdMap + (state.value.selectedPlan!!.key to response)) }
                }
            )
        }
    }
    
    //카드 확장 여부 판단
    fun isExpanded(key: String): Boolean {
        return state.value.expandedCardKey == key
    }
    
    fun togglePlanExpansion(key:String, plan: ProductPlanResponse) {

        //ontap시 cardKey가 일치할 경우 접기
        if(state.value.expandedCardKey == key){
            updateState { it.copy(selectedPlan = null, expandedCardKey = null) }
        }else{
            //ontap시 cardKey가 다를 경우 확장하기
            //selectedPlan, expandedCardKey 업데이트
            updateState { it.copy(selectedPlan = plan, expandedCardKey = key) }
            
            //해당 생산지시서의 사이즈 목록 조회하기
            withApi(
                fetch = { productionPlanRepository.getProductPlanSize(plan) },
                onSuccess = { response ->
                    updateState { it.copy(planProdMap = it.planProdMap + (key to response)) }
                }
            )
        }
    }

    fun updatePlan(gvm: GlobalUIViewModel, barcode: String) {

        if(barcode.isBlank()){
            gvm.showError("바코드 조회에 실패했어요.")
            soundPlayer.playError()
            return
        }

        if (state.value.selectedPlan == null) {
            gvm.showError("생산지시서를 선택하세요")
            soundPlayer.playError()
            return
        }

        // The barcode needs at least four dash-separated parts; the first part is not sent, so
        // "A-B-C-D" sends B, C and D.
        val coil = barcode.trim().split("-")

        withApi(
            fetch = {
                productionPlanRepository.updatePlanBarcode(
                    state.value.selectedPlan?.manu_ordn.toString(),
                    state.value.selectedPlan?.plan_seq.toString(),
                    coil[1],
                    coil[2],
                    coil[3]
                )
            },
            onLoading = {gvm.showLoading("")},
            onSuccess = {
                searchProductionPlanList(state.value.selectedManuLine, state.value.date, gvm)
            },
            onServerError = { gvm.showError("")},
            onFinally = {gvm.hideLoading()}
        )
    }

    /**
     * The search uses the new date directly; storing it afterwards lets later rescans after a scan
     * reuse it.
     */
    fun updateDate(gvm: GlobalUIViewModel, date: String) {
        searchProductionPlanList(state.value.selectedManuLine, date, gvm)
        updateState { it.copy(date = date) }
    }
}
