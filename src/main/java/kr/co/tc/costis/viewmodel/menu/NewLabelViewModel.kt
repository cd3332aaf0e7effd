/*
 * Looks up label records by barcode, keeps the chosen record, gate and display code in one
 * UIState, and submits a new label for the chosen record. Lookups and submission run through the
 * inherited withApi, and each result callback writes state with updateState copies. A lookup that
 * returns several records parks them in validatedStockList until selectStockOption or clearOptions
 * empties it. submitNewLabel reads validatedStock, so a successful lookup or selection must come
 * before it.
 */
package kr.co.tc.costis.viewmodel.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.data.model.StockCheckResponse
import kr.co.tc.costis.data.repository.BarcodeRepository
import kr.co.tc.costis.data.repository.StockRepository
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

@HiltViewModel
class NewLabelViewModel @Inject constructor(
    private val barcodeRepository: BarcodeRepository,
    private val stockRepository: StockRepository,
    private val soundPlayer: SoundPlayer
) : BaseViewModel<NewLabelViewModel.UIState>() {

    /**
     * validatedStockList holds only multi-match results awaiting a choice, while validatedStock
     * holds the single record used for submission.
     */
    data class UIState(
        val errorMessage: String? = null,
        val validatedStockList: List<StockCheckResponse> = emptyList(),
        val validatedStock: StockCheckResponse? = null,
        val selectedGate: String = "",
        val productCode: String = ""
    )

    override fun initialState() = UIState()

    /**
     * Read straight from stockRepository and not kept in UIState.
     */
    fun getGateList(): List<String> {
        return stockRepository.getInboundGateList()
    }

    fun updateProductCode(productCode: String) {
        updateState { copy(productCode = productCode) }
    }

    /** 바코드로 라벨정보 조회 */
    fun validateStockBarcode(
        gvm: GlobalUIViewModel,
        barcode: String
    ) {
        // *로 시작하는 바코드는 앞뒤 한 글자씩 제거
        var productCodeTrimmed = barcode
        // A starred barcode loses its first and last characters, so "*ABC*" is queried as "ABC".
        if (barcode.startsWith("*")) {
            productCodeTrimmed = barcode.substring(1, barcode.length - 1)
        }

        withApi(
            block = {
                barcodeRepository.getLabelByBarcode(productCodeTrimmed)
            },
            onSuccess = { list ->
                if(list.isEmpty()) {
                    // No match clears any earlier selection and reports through the shared
                    // GlobalUIViewModel rather than errorMessage.
                    updateState { copy(validatedStock = null) }
                    gvm.showError("조회 내역을 찾을 수 없습니다.")
                    soundPlayer.playError()
                } else if(list.size == 1) {
                    // productCode takes the trimmed barcode, not the barcode as scanned.
                    updateState {
                        copy(
                            validatedStock = list[0],
                            productCode = productCodeTrimmed
                        )
                    }
                    soundPlayer.playSuccess()
                } else {
                    // Several matches leave validatedStock as it was and play no sound, so the UI
                    // must offer the list for selectStockOption.
                    updateState { copy(validatedStockList = list) }
                }
            },
            onError = { e ->
                updateState { copy(errorMessage = e, validatedStock = null) }
                soundPlayer.playError()
            }
        )
    }

    /** 바코드로 라벨정보 조회 */
    fun getLabelByBarcode(
        gvm: GlobalUIViewModel,
        barcode: String
    ) {
        // Unlike validateStockBarcode, this lookup plays no sounds and builds productCode from the
        // record's fields.
        withApi(
            block = { barcodeRepository.getLabelByBarcode(barcode) },
            onStart = {  },
            onSuccess = {
                if(it.isEmpty()) {
                    updateState { copy(validatedStock = null) }
                } else {
                    val first = it[0]
                    // 없으면 - 로 표기
                    val prodNo  = it[0].prod_no.trim()  ?: "-"
                    val year    = it[0].prod_year       ?: "-"
                    val seq     = it[0].prod_seq        ?: "-"
                    val seq2    = it[0].prod_seq2

                    // The text is empty only when every part is "-". Otherwise the parts are
                    // joined with " / ", for example "P1 / 24 / 3", with seq2 added at the end
                    // when it is non-null, as in "P1 / 24 / 3 / 2".
                    val inputText = if (prodNo == "-" && year == "-" && seq == "-" && (seq2 == "-" || seq2 == null)) {
                        ""
                    } else if (seq2 != null) {
                        "$prodNo / $year / $seq / $seq2"
                    } else {
                        "$prodNo / $year / $seq"
                    }
                    updateState {
                        copy(
                            validatedStock = first,
                            productCode = inputText
                        )
                    }
                }
            },
            onError = { e ->
                updateState { copy(errorMessage = e, validatedStock = null) }
            },
            onFinally = {  }
        )
    }

    fun submitNewLabel(
        gate: String
    ) {
        // The stock is read from state when the block runs, so validatedStock must already be set.
        withApi(
            block = {
                val stock = state.value.validatedStock!!
                barcodeRepository.submitNewLabel(stock, gate)
            },
            onSuccess = {
                updateState { copy(validatedStock = null) }
                soundPlayer.playSuccess()
            },
            onError = { e ->
                updateState { copy(errorMessage = e) }
            }
        )
    }

    fun updateGate(gate: String) {
        updateState { copy(selectedGate = gate) }
    }

    fun clearData() {
        // selectedGate and any pending validatedStockList are kept.
        updateState { copy(validatedStock = null, productCode = "") }
    }

    fun selectStockOption(item: StockCheckResponse) {
        updateState {
            // Choosing an option also empties the list, which closes the multi-match choice.
            copy(validatedStockList = emptyList(), validatedStock = item)
        }
    }

    fun clearOptions() {
        updateState { copy(validatedStockList = emptyList()) }
    }

}
