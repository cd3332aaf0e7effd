/*
 * Handles scanning a stock barcode, choosing which match to register, and saving the stock check.
 * validateStockBarcode looks the barcode up: no matches shows an error, and one match is
 * registered at once. Several matches are put in stockOptions so the user can choose one, and that
 * choice comes back through selectStockOption. selectStockOption stores the chosen item as
 * validatedStock and then calls checkStock, which sends that item to the repository.
 */
package kr.co.tc.costis.viewmodel.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.data.model.StockCheckResponse
import kr.co.tc.costis.data.repository.StockRepository
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

@HiltViewModel
class StockCheckViewModel @Inject constructor(
    val soundPlayer: SoundPlayer,
    private val stockRepository: StockRepository
) : BaseViewModel<StockCheckViewModel.UIState>() {

    /**
     * stockOptions is filled only when a lookup returns two or more matches, and selectStockOption
     * and clearAll empty it again.
     */
    data class UIState (
        // 스캔번호 조회 결과 목록
        val stockOptions: List<StockCheckResponse> = emptyList(),

        // 선택된 옵션으로 검증된 재고
        val validatedStock: StockCheckResponse? = null,
    )


    override fun initialState(): UIState {
        return UIState()
    }

    //region 스캔번호 조회
    fun validateStockBarcode(gvm: GlobalUIViewModel, barcode: String) {
        // For example, three matches fill stockOptions, while exactly one match goes straight to
        // selectStockOption.
        withApi(
            api = {
                stockRepository.validateStockByBarcode(barcode)
            },
            onLoading = {},
            onSuccess = { list ->
                if (list.isEmpty()) {
                    gvm.showError("조회 내역이 없습니다")
                    return@withApi
                } else if (list.size == 1) {
                    selectStockOption(gvm,list[0])
                } else {
                    updateState { copy(stockOptions = list) }
                }
            },
            onError = { errMsg ->
                gvm.showError("조회 실패")
            },
            onComplete = { /* nothing */ }
        )
    }

    fun checkStock(gvm: GlobalUIViewModel) {
        // validatedStock must already be set in state, because the non-null assertion throws
        // otherwise; selectStockOption sets it before calling this. Every error shows the
        // duplicate-scan message, whatever errMsg says.
        withApi(
            api = { stockRepository.checkStock(state.value.validatedStock!!) },
            onLoading = {
                gvm.showLoading("재고 등록 중..")
            },
            onSuccess = { _ ->
                gvm.showToast("저장 성공")
                soundPlayer.playSuccess()
            },
            onError = { errMsg ->
                gvm.showError("동일한 스캔번호가 존재합니다.")
                soundPlayer.playError()
            },
            onComplete = { gvm.hideLoading() }
        )
    }

    // 옵션 선택
    fun selectStockOption(gvm: GlobalUIViewModel, item: StockCheckResponse) {
        // Clearing stockOptions closes the choice list, and the state is updated first because
        // checkStock reads validatedStock from it.
        updateState { copy(stockOptions = emptyList(), validatedStock = item) }
        checkStock(gvm)
    }

    fun clearAll(){
        // This gives the same values as initialState.
        updateState { copy(stockOptions = emptyList(), validatedStock = null) }
    }
    //endregion
}
