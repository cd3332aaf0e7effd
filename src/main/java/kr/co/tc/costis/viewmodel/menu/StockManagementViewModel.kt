/*
 * Holds the stock management screen state and turns barcode scans and button presses into
 * repository calls, whose results are copied back into one immutable UIState through updateState.
 * The flows are coil inbound, invoice (tran) scanning, stock moving with photos, shipping
 * inspection by car, and the shipping schedule. Each one reads the current state, starts a call
 * through withApi with start, success, error and finally callbacks, and then copies new lists or
 * counters into the state. The flows share state: the scanned invoice code feeds item lookups and
 * status counts, the car's cycle feeds product inspection, and the stored schedule filters are
 * sent again on every schedule search. Loading overlays, errors, toasts and scan sounds go through
 * the passed GlobalUIViewModel and the SoundPlayer.
 */
package kr.co.tc.costis.viewmodel.menu

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.common.exception.AppException
import kr.co.tc.costis.common.utils.DateUtils
import kr.co.tc.costis.data.model.CarShippingOrderResponse
import kr.co.tc.costis.data.model.CarShippingProductResponse
import kr.co.tc.costis.data.model.CarStatusResponse
import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.data.model.ShipScheduleResponse
import kr.co.tc.costis.data.model.StockResponse
import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.data.repository.FileRepository
import kr.co.tc.costis.data.repository.StockRepository
import kr.co.tc.costis.data.store.SessionManager
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

/**
 * Hilt supplies the session, both repositories and the sound player; stockRepository and
 * soundPlayer are internal, so other code in the same module can use them as well.
 */
@HiltViewModel
class StockManagementViewModel @Inject constructor(
    private val session: SessionManager,
    internal val stockRepository: StockRepository,
    private val fileRepository: FileRepository,
    internal val soundPlayer: SoundPlayer
) : BaseViewModel<StockManagementViewModel.UIState>() {

    /**
     * One immutable snapshot for every tab. Each change in this class makes a copy, so lists are
     * replaced rather than changed in place. The defaults give an empty screen: the INBOUND tab,
     * four blank verification slots, and today's date from DateUtils for the schedule.
     */
    data class UIState(
        val currentWorkplaceCode: String? = null,
        val currentTab: TabItem = StockManagementTab.INBOUND,
        val scannedCoils: List<Map<String, Any?>> = emptyList(),
        val selectedGate: String = "",

        // 송장 스캔
        val scannedTranCode: String = "",
        val tranItems: List<TranItemResponse> = emptyList(),
        val scannedTranItems: List<TranItemResponse> = emptyList(),
        val scannedTranITemBarcodes: List<String> = emptyList(),
        val tranItemCnt: Int = 0,
        val tranScanCnt: Int = 0,
        val tranScrapCnt: Int = 0,

        val scannedStocks: List<StockResponse> = emptyList(),
        val selectedStock: StockResponse? = null,
        val selectedImage: Pair<Int, Uri>? = null,
        val selectedStockImages: List<Uri> = emptyList(),

        val scannedGate: String = "",
        val pendingGateScan: Boolean = false,

        val verificationCode: List<String> = listOf("", "", "", ""),
        val carList: List<CarStatusResponse> = emptyList(),
        val selectedCar: CarStatusResponse? = null,

        // 출하
        val carStatus: String = "",
        val carNumber: String = "",
        val carShippingOrderList: List<CarShippingOrderResponse> = emptyList(),
        val carShippingProductList: List<CarShippingProductResponse> = emptyList(),
        val driver: String = "",
        val cycle: Int = 0,
        val scannedProducts: List<ProductResponse> = emptyList(),
        val scannedWrongProducts: List<ProductResponse> = emptyList(),
        val allExpanded: Boolean = false,

        // 출하 일정
        val shipScheduleList: List<ShipScheduleResponse>? = emptyList(),
        val filteredGate: String = "",
        val filteredDateGubn: String = "",
        val filteredScheduleGubn: String = "",
        val date: String = DateUtils.today()
    )

    /**
     * Supplies the default UIState as the starting state.
     */
    override fun initialState() = UIState()

    /**
     * Expanded card keys are kept outside UIState in their own Compose state, so toggling one card
     * does not copy the whole UI state; only a read-only State view is exposed.
     */
    private val _expandedCardKeys = mutableStateOf(setOf<String>())
    val expandedCardKeys: State<Set<String>> = _expandedCardKeys

    init {
        // Follows the session's workplace code for as long as viewModelScope lives; every emitted
        // code, null included, goes to setWorkplaceCode.
        viewModelScope.launch {
            session.getWorkPlaceCodeFlow.collect { code ->
                setWorkplaceCode(code)
            }
        }
    }

    /**
     * Any code other than T1 keeps the current tab, so a workplace change leaves the user on the
     * same tab; switching to T1 always resets to its INBOUND tab.
     */
    private fun setWorkplaceCode(code: String?) {
        // T1 has its own tabs: open on its first one
        updateState { copy(currentWorkplaceCode = code, currentTab = if (code == "T1") T1StockManagementTab.INBOUND else currentTab) }
    }

    fun setCurrentTab(tab: TabItem) {
        updateState { copy(currentTab = tab) }
    }

    private fun resetVerificationCode() {
        updateState { copy(verificationCode = listOf("", "", "", "")) }
    }

    /**
     * Looks up one coil by barcode and appends it to scannedCoils unless a coil with the same
     * derived key is already there. A blank barcode stops early with an error and the error sound,
     * before any network call.
     */
    fun searchNewCoil(gvm: GlobalUIViewModel, barcode: String) {
        var barcode = barcode
        if (barcode.isBlank()) {
            gvm.showError("바코드 조회에 실패했어요.")
            soundPlayer.playError()
            return
        }
        if (barcode.contains("")) {
            barcode = barcode.substringAfter("")
        } else {
            barcode.contains("")
        }

        withApi(
            api = { stockRepository.getNewCoilByBarcode(barcode) },
            onSuccess = { result ->
                val key = when {
                    // The key is built from whichever id fields the response carries, checked in
                    // this order: app_code with seq, then coilYear, productNumber and coilSeq,
                    // then raw_maty, raw_matn and raw_mats. For example, app_code A1 and seq 7
                    // give the key A17. A response with none of these fields throws inside
                    // onSuccess.
                    result.containsKey("app_code") ->
                        "${result["app_code"]}${result["seq"]}"
                    result.containsKey("coilYear") ->
                        "${result["coilYear"]}${result["productNumber"]}${result["coilSeq"]}"
                    result.containsKey("raw_maty") ->
                        "${result["raw_maty"]}${result["raw_matn"]}${result["raw_mats"]}"
                    else -> throw IllegalArgumentException("Unknown coil type in response: $result")
                }

                val newMap = result.toMutableMap().apply {
                    // The stored map keeps the barcode and the derived key next to the response
                    // fields; the duplicate check below and removeNewCoil both match on key.
                    put("barcode", barcode)
                    put("key", key)
                }

                val alreadyExists = state.value.scannedCoils.any { it["key"] == key }
                if (alreadyExists) {
                    gvm.showError("이미 스캔된 코일입니다.")
                    soundPlayer.playError()
                } else {
                    // A new coil goes to the end of the list, so the list stays in scan order.
                    updateState {
                        copy(scannedCoils = scannedCoils + newMap)
                    }
                    soundPlayer.playSuccess()
                }
            },
            onError = searchNewCoilErrorHandler(gvm, this)
        )
    }

    /**
     * Removes every coil whose key equals the given one; an unknown key leaves the list unchanged.
     */
    fun removeNewCoil(key: Any) {
        updateState {
            copy(scannedCoils = scannedCoils.filterNot { it["key"] == key })
        }
    }

    /**
     * A getter, so each read asks the repository again instead of keeping a copy.
     */
    val gateList: List<String> get() = stockRepository.getInboundGateList()

    /**
     * Sends all scanned coils to the chosen gate in one call, and refuses an empty list before any
     * request. The list is read before the call, and scannedCoils is emptied only on success, so a
     * failed submit keeps the scans for another try.
     */
    fun submitCoil(gvm: GlobalUIViewModel, gate: String) {
        val scannedCoils = state.value.scannedCoils
        if (scannedCoils.isEmpty()) {
            gvm.showError("스캔된 소재가 없습니다.")
            return
        }

        withApi(
            api = { stockRepository.registerCoil(gate, scannedCoils) },
            onStart = { gvm.showLoading("소재 입고 중...") },

            onSuccess = {
                updateState { copy(scannedCoils = emptyList()) }
                gvm.showToast("입고되었습니다")
            },

            onError = { message ->
                gvm.showError(message)
            },

            onFinally = { gvm.hideLoading() }
        )
    }

    /**
     * Routes a scan to the invoice lookup or to the item lookup, depending on the startsWith
     * prefix check; blank input fails first with the error sound.
     */
    fun searchShippingCode(gvm: GlobalUIViewModel, barcode: String) {
        if (barcode.isBlank()) {
            gvm.showError("바코드 조회에 실패했어요.")
            soundPlayer.playError()
            return
        }

        if (barcode.startsWith("")) {
            handleScanTran(gvm, barcode)
        } else {
            handleScanTranItem(gvm, barcode)
        }
    }

    /**
     * Takes the invoice code from the first capture group of the pattern match. If there is no
     * match, an error is shown and no request is sent.
     */
    private fun handleScanTran(gvm: GlobalUIViewModel, barcode: String) {
        val tranCode = Regex("").find(barcode)?.groupValues?.get(1)
        if (tranCode == null) {
            gvm.showError("유효하지 않은 송장 번호입니다.")
            return
        }
        withApi(
            api = { stockRepository.getTranItems(tranCode) },
            onSuccess = { items ->
                updateState {
                    // The code, its items and their count replace the previous invoice's values.
                    // getTranStatus reads scannedTranCode from state, so this update must come
                    // before it. tranItemCnt is the expected total that submitTran compares
                    // against.
                    copy(
                        scannedTranCode = tranCode,
                        tranItems = items,
                        tranItemCnt = items.size
                    )
                }
                getTranStatus()
                soundPlayer.playSuccess()
            },
            onError = ShowTranNotFoundError(gvm)
        )
    }

    /**
     * Looks up one invoice item under the current scannedTranCode, so an invoice has to be scanned
     * first. The type is bstock or stock, chosen from the last dash-separated part of the barcode:
     * for A-B-C that part is C, and a barcode with no dash uses the whole string.
     * ApplyTranItemResults and ShowTranItemError receive this view model, and the success handler
     * also receives the barcode.
     */
    private fun handleScanTranItem(gvm: GlobalUIViewModel, barcode: String) {
        val type = if (barcode.split("-").lastOrNull().orEmpty().contains("")) "bstock" else "stock"
        withApi(
            api = { stockRepository.getTranItem(barcode, type, state.value.scannedTranCode) },
            onSuccess = ApplyTranItemResults(gvm, this, barcode),
            onError = ShowTranItemError(gvm, this),
            onFinally = {
                gvm.hideLoading()
            }
        )
    }

    /**
     * Fetches the counts for the current invoice and copies the first row's trust_cnt and
     * distrust_cnt into tranScanCnt and tranScrapCnt. It reads element 0 directly, so it relies on
     * the response holding at least one row.
     */
    private fun getTranStatus() {
        withApi(
            api = { stockRepository.getTranStatus(state.value.scannedTranCode) },
            onSuccess = { statusList ->
                val status = statusList[0]
                updateState {
                    copy(
                        tranScanCnt = status.trust_cnt,
                        tranScrapCnt = status.distrust_cnt
                    )
                }
            }
        )
    }

    /**
     * The number of invoice items scanned so far, read fresh from state on each access.
     */
    val scannedTranCount : Int get() = state.value.scannedTranItems.size

    /**
     * Sends the invoice in two steps inside one coroutine. withApiSuspend is a suspend call, so
     * the first request is awaited before the pause, and the firstUpdated flag set by its success
     * callback is then checked. Both requests send the same four values, each read from state at
     * the moment of the call.
     */
    fun submitTran(gvm: GlobalUIViewModel) {
        viewModelScope.launch {
            // Only a successful first update lets the second one run.
            var firstUpdated = false
            withApiSuspend(
                api = { stockRepository.submitTran(
                    state.value.selectedGate,
                    state.value.scannedTranITemBarcodes,
                    state.value.scannedTranCode,
                    state.value.tranItemCnt
                ) },
                onStart = { gvm.showLoading("송장 아이템 처리 중...") },
                onSuccess = {
                    firstUpdated = true
                    gvm.showToast("다음 단계를 진행해 주세요.")
                },
                onError = { e ->
                    val message = when (e) {
                        is AppException.SessionExpired -> "토큰이 만료되었습니다. 다시 로그인해 주세요."
                        is AppException.BadRequest -> "등록 요청이 잘못되었습니다. 입력값을 확인해 주세요."
                        is AppException.NotFound -> "해당 조건과 일치하는 데이터가 없습니다."
                        is AppException.GatewayTimeout -> "처리 시간이 초과되었습니다. 네트워크 상태를 확인해 주세요."
                        is AppException.NetworkError -> "네트워크 오류가 발생했습니다. 연결을 확인해 주세요."
                        else -> e.message ?: "알 수 없는 오류가 발생했습니다."
                    }
                    gvm.showError(message)
                },
                onFinally = { gvm.hideLoading() }
            )

            // A one-second pause between the two requests; the logs that follow print the state
            // values that the check below reads.
            delay(1000)
            Log.d("check", "submitTran: ${state.value.selectedGate}")
            Log.d("check", "submitTran: ${state.value.scannedTranITemBarcodes}")
            Log.d("check", "submitTran: ${state.value.scannedTranCode}")
            Log.d("check", "submitTran: ${state.value.tranItemCnt}")

            // For example, with tranItemCnt 5 the second request runs only when exactly five
            // barcodes have been scanned. With four it is skipped without a message, and the scans
            // stay in state.
            if (firstUpdated && state.value.scannedTranITemBarcodes.size == state.value.tranItemCnt) {
                withApiSuspend(
                    api = {
                        stockRepository.submitTran(
                            state.value.selectedGate,
                            state.value.scannedTranITemBarcodes,
                            state.value.scannedTranCode,
                            state.value.tranItemCnt
                        )
                    },
                    onStart = { gvm.showLoading("처리 중...") },
                    onSuccess = {
                        // The scanned items and their barcodes are cleared together, once both updates are done.
                        updateState { copy(scannedTranItems = emptyList(), scannedTranITemBarcodes = emptyList()) }
                    },
                    onError = { e ->
                        val message = when (e) {
                            is AppException.BadRequest -> "등록 요청이 잘못되었습니다. 입력값을 확인해 주세요."
                            is AppException.InternalServer -> "서버 내부 오류가 발생했습니다. 잠시 후 다시 시도해 주세요."
                            is AppException.GatewayTimeout -> "처리 시간이 초과되었습니다. 네트워크 상태를 확인해 주세요."
                            is AppException.NetworkError -> "네트워크 오류가 발생했습니다. 연결을 확인해 주세요."
                            else -> e.message ?: "알 수 없는 오류가 발생했습니다."
                        }
                        gvm.showError(message)
                    },
                    onFinally = { gvm.hideLoading() }
                )
            }
        }
    }

    /**
     * Resets the invoice header, counters and selected gate, but leaves scannedTranItems as it is,
     * unlike clearAll.
     */
    private fun clearTranState() {
        updateState {
            copy(
                scannedTranCode = "",
                tranItems = emptyList(),
                scannedTranITemBarcodes = emptyList(),
                tranItemCnt = 0,
                tranScanCnt = 0,
                tranScrapCnt = 0,
                selectedGate = ""
            )
        }
    }

    /**
     * One scan field serves two kinds of barcode: a gate barcode, recognised by its prefix, sets
     * the destination, and anything else looks up a stock. This check uses isEmpty where the other
     * scan handlers use isBlank, so whitespace-only input goes on to the prefix check.
     */
    fun handleStockMoving(gvm: GlobalUIViewModel, barcode: String) {
        if (barcode.isEmpty()) {
            gvm.showError("바코드 조회에 실패했어요.")
            soundPlayer.playError()
            return
        }

        val isGatePrefix = barcode.startsWith("")
        if (!isGatePrefix) { // 소재 바코드일 때
            handleStockScan(gvm, barcode)
        } else {
            handleGateScan(gvm, barcode) // gate 바코드일 때
        }
    }

    /**
     * Zero results gives an error. One result is selected and its images are fetched. Several
     * results are kept in scannedStocks with the first one selected. scannedStocks is set only
     * when there are several results, so a single hit leaves any earlier list in place.
     */
    private fun handleStockScan(gvm: GlobalUIViewModel, barcode: String) {
        withApi(
            api = { stockRepository.getStockByBarcode(barcode) },
            onSuccess = { stocks ->
                when (stocks.size) {
                    0 -> {
                        gvm.showError("재고 정보를 찾을 수 없습니다.")
                        soundPlayer.playError()
                    }
                    1 -> {
                        val stock = stocks[0]
                        updateState { copy(selectedStock = stock) }
                        getStockImages(gvm, stock)
                        soundPlayer.playSuccess()
                    }
                    else -> {
                        val stock = stocks[0]
                        updateState {
                            copy(
                                scannedStocks = stocks,
                                selectedStock = stock
                            )
                        }
                        getStockImages(gvm, stock)
                        soundPlayer.playSuccess()
                    }
                }
            },
            onError = ShowStockNotFoundError(gvm)
        )
    }

    /**
     * Stores the gate with surrounding spaces trimmed and the gate prefix removed, and clears
     * pendingGateScan. No server call is made, so any barcode that passes the prefix check is
     * taken as a gate.
     */
    private fun handleGateScan(gvm: GlobalUIViewModel, barcode: String) {
        val newGate = barcode.trim().removePrefix("")

        soundPlayer.playSuccess()
        updateState {
            copy(
                scannedGate = newGate,
                pendingGateScan = false
            )
        }
    }

    /**
     * Shows one colour while no gate has been scanned and another once scannedGate is non-blank.
     */
    val scanBackgroundColor: Color
        get() = if (state.value.scannedGate.isBlank()) Color(0xFFFFB3B3) else Color(0xFFE6FFED)

    /**
     * Replaces selectedStockImages with thumbnail URIs built from each file's idx on the PDA base
     * URL at width 1000. An empty response clears the images, and photos added earlier with
     * updateImage are dropped by this replacement.
     */
    private fun getStockImages(gvm: GlobalUIViewModel, stock: StockResponse) {
        withApi(
            api = { stockRepository.getStockImages(stock) },
            onSuccess = { fileResponses ->
                val imageUris = fileResponses.map {
                    Uri.parse(NetworkModule.pdaUrl() + "costis/common/thumbnail/shilla/${it.idx}?width=1000")
                }
                updateState { copy(selectedStockImages = imageUris) }
            },
            onError = { message ->
                gvm.showError(message)
                soundPlayer.playError()
            }
        )
    }

    /**
     * Images already present count toward the limit of three. For example, with [a, b] already
     * present and new [b, c, d]: b is skipped as a duplicate, c is added, and the loop stops
     * before d because the size has reached three.
     */
    fun updateImage(gvm: GlobalUIViewModel, newUris: List<Uri>) {
        val updatedImages = state.value.selectedStockImages.toMutableList()
        // 최대 3장까지만 중복 없이 추가
        for (uri in newUris) {
            if (updatedImages.size >= 3) break
            if (!updatedImages.contains(uri)) updatedImages.add(uri)
        }

        updateState { copy(selectedStockImages = updatedImages) }
    }
    /**
     * Replaces the images outright, with no limit or duplicate check.
     */
    fun resetImages(newUris: List<Uri>) {
        updateState { copy(selectedStockImages = newUris) }
    }
    /**
     * Only stock whose inout_gubn is 1 may be moved; any other value stops with an error before
     * the request. On failure, the selection and the scanned gate are also cleared, so the user
     * has to scan again.
     */
    fun moveStock(gvm: GlobalUIViewModel, gate: String, stock: StockResponse) {
        if (stock.inout_gubn != 1) {
            gvm.showError("사내안에서만 이동가능합니다.")
            soundPlayer.playError()
            return
        }
        withApi(
            api = { stockRepository.moveStock(gate, stock) },
            onStart = { gvm.showLoading("위치 변경 중...") },
            onSuccess = {
                viewModelScope.launch {
                    // 추가한 사진을 올리고 재고에 등록한 뒤 선택을 비운다 (등록은 selectedStock을 읽는다)
                    moveStockUpload(this@StockManagementViewModel, gvm)
                    updateState {
                        copy(
                            scannedStocks = emptyList(),
                            selectedStock = null,
                            scannedGate = ""
                        )
                    }
                }
                soundPlayer.playSuccess()
                viewModelScope.launch {
                    // This toast coroutine runs separately from the upload coroutine above, so the
                    // toast can appear before the photos finish uploading; the success sound plays
                    // at once.
                    delay(1500) // 1.5초 딜레이
                    gvm.showToast("위치 정보가 업데이트 되었습니다")
                }
            },
            onError = {
                updateState {
                    copy(
                        scannedStocks = emptyList(),
                        selectedStock = null,
                        scannedGate = ""
                    )
                }
                gvm.showError("위치를 변경할 수 없습니다")
            },
            onFinally = { gvm.hideLoading() }
        )
    }

    /**
     * Looks up a car's status by number and passes the result to the handler that
     * carStatusResultHandler builds for this view model; no onFinally is passed here.
     */
    fun searchCarStatus(gvm: GlobalUIViewModel, carNumber: String) {
        withApi(
            api = { stockRepository.getCarStatus(carNumber) },
            onStart = { gvm.showLoading("상태 정보 조회 중...") },
            onSuccess = { carStatusResultHandler(gvm, this)(it) },
            onError = carStatusErrorHandler(gvm)
        )
    }

    /**
     * Loads a car's shipping orders and then starts one product search per order, which appends to
     * carShippingProductList. The car number, driver and cycle come from the first order. The
     * loading shown on start is hidden in the last order's product search, or at once when there
     * are no orders.
     */
    internal fun searchShippingOrders(gvm: GlobalUIViewModel, car: CarStatusResponse) {
        withApi(
            api = { stockRepository.getShippingOrders(car.carNo) },
            onStart = { gvm.showLoading("상태 정보 조회 중...") },
            onSuccess = { orders ->
                // 초기화: 다시 조회해도 제품이 중복되지 않게 비우고, 차량번호/기사/회차는 출하 지시에서 가져온다
                updateState { copy(carShippingOrderList = emptyList(), carShippingProductList = emptyList()) }
                orders.firstOrNull()?.let { o -> updateState { copy(carNumber = o.car_no, driver = o.driv_name, cycle = o.cycle_no) } }
                // With no orders no product search runs to hide the loading, so it is hidden here.
                if (orders.isEmpty()) gvm.hideLoading()

                for (order in orders) {
                    val isLast = order == orders.last()
                    // Each order's products are fetched with its own ship_ordn, car_no and
                    // cycle_no. For example, three orders start three searches, and only the third
                    // has isLast true.
                    searchShippingProducts(
                        gvm = gvm,
                        shippingOrder = order.ship_ordn,
                        carNumber    = order.car_no,
                        carCycle     = order.cycle_no,
                        isLast = isLast
                    )
                }
            },
            onError = { message ->
                gvm.showError(message)
                gvm.hideLoading()
            }
        )
    }

    /**
     * Appends each returned product to carShippingProductList, one update at a time. This search
     * shows no loading of its own; an empty result adds nothing, but still ends the loading when
     * isLast is set.
     */
    private fun searchShippingProducts(
        gvm: GlobalUIViewModel,
        shippingOrder: String,
        carNumber: String,
        carCycle: Int,
        isLast: Boolean
    ) {
        withApi(
            api = { stockRepository.getShippingProducts(shippingOrder, carNumber, carCycle) },
            onStart = {},
            onSuccess = { products ->
                products.forEach { product ->
                    updateState {
                        copy(carShippingProductList = carShippingProductList + product)
                    }
                }
            },
            onError = { message ->
                gvm.showError(message)
            },
            onFinally = {
                if (isLast) gvm.hideLoading() // 마지막에만 로딩 종료
            }
        )
    }

    /**
     * Checks a scanned product barcode against the cycle currently in state. The bstock or stock
     * type is chosen as in handleScanTranItem. ApplyInspectionResults and ShowInspectionError
     * receive this view model, and the success handler also receives the barcode.
     */
    fun inspectProduct(gvm: GlobalUIViewModel, barcode: String) {
        val type = if (barcode.split("-").lastOrNull().orEmpty().contains("")) "bstock" else "stock"
        withApi(
            api = {
                val cycle = state.value.cycle
                stockRepository.getProductByBarcode(barcode, type, cycle)
            },
            onSuccess = ApplyInspectionResults(gvm, this, barcode),
            onError = ShowInspectionError(gvm, this),
            onFinally = {
                gvm.hideLoading()
            }
        )
    }

    /**
     * Counts the loaded products whose confirm_chk equals the same literal that confirmInspection
     * uses to choose the products still to send.
     */
    val requiredInspectionCount: Int get() {
        return state.value.carShippingProductList.count { it.confirm_chk == "" }
    }

    /**
     * Counts the correct scans only; wrong scans are kept in scannedWrongProducts.
     */
    val inspectedCount: Int get() = state.value.scannedProducts.size

    /**
     * Removes every wrong scan with the same carIdx, so two entries that share a carIdx are
     * removed together.
     */
    fun deleteScannedWrongProduct(item: ProductResponse) {
        updateState {
            copy(
                scannedWrongProducts = scannedWrongProducts.filterNot {
                    it.carIdx == item.carIdx
                }
            )
        }
    }

    fun toggleExpandAll(v: Boolean) {
        updateState { copy(allExpanded = v) }
    }

    fun clearScannedProducts() {
        updateState { copy(scannedProducts = emptyList()) }
    }

    /**
     * Sends the products still to confirm, chosen by confirm_chk, together with the scanned
     * products, the car number and the cycle as text. Any wrong scan blocks the request until it
     * is deleted. newList is taken from the product list as it was when this method was called.
     */
    fun confirmInspection(gvm: GlobalUIViewModel) {
        val before = state.value.carShippingProductList
        val newList = before.filter { it.confirm_chk == "" }

        if (state.value.scannedWrongProducts.isNotEmpty()) {
            gvm.showError("잘못 스캔한 제품을 삭제 후, 진행하세요.")
            return
        }

        withApi(
            api = {
                val scannedProducts = state.value.scannedProducts
                val carNumber = state.value.carNumber
                val cycle = state.value.cycle.toString()
                stockRepository.confirmProducts(newList, scannedProducts, carNumber, cycle)
            },
            onStart = { gvm.showLoading("제품 검수 중...") },
            onSuccess = {
                updateState {
                    // After success, both scan lists are cleared. If a car is selected, its orders
                    // and products are loaded again, so the confirm_chk values match the server,
                    // and that reload shows and hides the loading itself.
                    copy(
                        scannedProducts = emptyList(),
                        scannedWrongProducts = emptyList()
                    )
                }
                state.value.selectedCar?.let { searchShippingOrders(gvm, it) }
                soundPlayer.playSuccess()
                gvm.showToast("출하 검수 완료")
            },
            onError = { message ->
                gvm.showError(message)
                gvm.hideLoading()
            }
        )
    }

    /**
     * Resets the shipping tab to an empty car; scannedWrongProducts and selectedCar are not reset
     * here.
     */
    fun clearShippingState() {
        updateState {
            copy(
                carStatus = "",
                carNumber = "",
                carShippingOrderList = emptyList(),
                carShippingProductList = emptyList(),
                cycle = 0,
                driver = "",
                scannedProducts = emptyList()
            )
        }
    }

    // 최대 3장을 업로드하고, 원격 이미지나 실패한 항목은 null로 둔다
    internal suspend fun uploadAllImages(uris: List<Uri>): List<String?> {
        // Each URI maps to one slot, so the result keeps the input order and has at most three
        // entries. For example, [content a, https b, content c] gives [id of a, null, id of c]
        // when both uploads succeed.
        return uris.take(3).map { uri ->
            val scheme  = uri.scheme.orEmpty()
            // The scheme match ignores case; a URI with no scheme counts as local and is uploaded.
            val isRemote = scheme.equals("http", true) || scheme.equals("https", true)
            if (isRemote) return@map null
            // A thrown exception and a failed result both become null, so one bad file does not
            // stop the others.
            try {
                fileRepository.uploadFile(uri).getOrNull()?.fId
            } catch (e: Exception) {
                null
            }
        }
    }

    fun updateGate(gate: String) {
        updateState { copy(selectedGate = gate) }
    }

    /**
     * Clears the inbound, invoice and stock-moving state, but keeps the tab, workplace,
     * verification code, selected stock images, and the shipping and schedule fields.
     */
    fun clearAll() {
        updateState {
            copy(
                scannedCoils = emptyList(),
                selectedGate = "",
                scannedTranCode = "",
                tranItems = emptyList(),
                scannedTranItems = emptyList(),
                scannedTranITemBarcodes = emptyList(),
                tranItemCnt = 0,
                tranScanCnt = 0,
                tranScrapCnt = 0,
                scannedStocks = emptyList(),
                selectedStock = null,
                selectedImage = null,
                scannedGate = "",
                pendingGateScan = false
            )
        }
    }

    /**
     * The gate, date type and schedule type are turned into request values by literal comparisons
     * before the call, and the result replaces shipScheduleList. The filters are taken as
     * parameters rather than read from state, so callers can search with a new value before
     * storing it.
     */
    fun searchShipSchedule(gate: String, date: String, dateGubn: String, scheduleGubn: String, gvm: GlobalUIViewModel) {
        var shipOrdn: String = gate
        if (shipOrdn == "") shipOrdn = "all"
        val gubn1: String = dateGubn
        var gubn2 = ""
        if (gubn1 == "") gubn2 = "0"
        else if (gubn1 == "") gubn2 = "1"
        else gubn2 = "2"
        var gubn3: String = scheduleGubn
        if (gubn3 == "") gubn3 = "0"
        else if (gubn3 == "") gubn3 = "1"
        else gubn3 = "2"

        withApi(
            { stockRepository.getShipSchedule(shipOrdn, date, gubn2, gubn3) },
            onStart = { gvm.showLoading("출하일정 조회 중...") },
            onSuccess = { list ->
                updateState { copy(shipScheduleList = list) }
            },
            onError = shipScheduleErrorHandler(gvm, this),
            onFinally = {
                gvm.hideLoading()
            }
        )
    }

    /**
     * desc sorts by out_plan_qty in descending order, the other literal sorts in ascending order,
     * and any other value keeps the current order. The quantity is read with !! and toInt, so
     * every row needs a non-null out_plan_qty for a sort to finish. A null list stays null.
     */
    fun sortShipSchedule(sort: String) {
        val sortedList =
            when (sort) {
                "" -> {
                    state.value.shipScheduleList?.sortedBy { it.out_plan_qty!!.toInt() }
                }
                "desc" -> {
                    state.value.shipScheduleList?.sortedByDescending { it.out_plan_qty!!.toInt() }
                }
                else  -> {
                    state.value.shipScheduleList
                }
            }

        updateState { copy(shipScheduleList = sortedList) }
    }

    /**
     * Searches with the new gate and the other stored filters, then stores the gate. The new value
     * is passed in directly because state changes only after the search has started.
     */
    fun filterGate(gvm: GlobalUIViewModel, gate: String) {
        searchShipSchedule(gate, state.value.date, state.value.filteredDateGubn, state.value.filteredScheduleGubn, gvm)
        updateState { copy(filteredGate = gate) }
    }

    /**
     * The same pattern as filterGate, for the date type.
     */
    fun filterDateGubn(gvm: GlobalUIViewModel, v: String) {
        searchShipSchedule(state.value.filteredGate, state.value.date, v, state.value.filteredScheduleGubn, gvm)
        updateState { copy(filteredDateGubn = v) }
    }

    /**
     * The same pattern as filterGate, for the schedule type.
     */
    fun filterScheduleGubn(gvm: GlobalUIViewModel, v: String) {
        searchShipSchedule(state.value.filteredGate, state.value.date, state.value.filteredDateGubn, v, gvm)
        updateState { copy(filteredScheduleGubn = v) }
    }

    /**
     * Adds the key if it is absent and removes it if it is present, always assigning a new set so
     * that Compose sees the change.
     */
    fun toggleCardExpansion(key: String) {
        val current = _expandedCardKeys.value
        _expandedCardKeys.value = if (current.contains(key)) current - key else current + key
    }

    fun isExpanded(key: String): Boolean = _expandedCardKeys.value.contains(key)

    /**
     * Searches with the new date and the stored filters, then stores the date.
     */
    fun updateDate(gvm: GlobalUIViewModel, date: String) {
        searchShipSchedule(state.value.filteredGate, date, state.value.filteredDateGubn, state.value.filteredScheduleGubn, gvm)
        updateState { copy(date = date) }
    }

    /**
     * Confirms one scheduled product from a barcode; a blank barcode fails before any parsing. On
     * success the schedule is searched again with the stored filters, so confirm_chk reflects the
     * update.
     */
    fun confirmShipSchedule(gvm: GlobalUIViewModel, barcode: String) {
        if (barcode.isBlank()) {
            gvm.showError("바코드 조회에 실패했어요.")
            soundPlayer.playError()
            return
        }

        // The barcode is trimmed and split into parts. A schedule matches when its key equals the
        // third and fourth parts plus its own prod_seq2, joined with dashes, and the second part
        // is sent with the update. For example, parts X, B1, P9, 3 match a schedule with prod_seq2
        // 2 and key P9-3-2, and B1 is sent.
        val split = barcode.trim().split("")
        // A code of fewer than four parts matches no schedule.
        val scannedSchedule = if (split.size < 4) null else state.value.shipScheduleList?.firstOrNull {
            it.key == "${split[2]}-${split[3]}-${it.prod_seq2 ?: ""}"
        }
        if (scannedSchedule == null) {
            gvm.showError("출하 예정 제품과 일치하지 않습니다.")
            soundPlayer.playError()
            return
        }

        withApi(
            api = {
                stockRepository.updateShipScheduleBarcode(
                    scannedSchedule.ship_ordn,
                    split[1],
                    scannedSchedule.prod_no,
                    scannedSchedule.prod_seq,
                    scannedSchedule.prod_seq2,
                    scannedSchedule.confirm_chk
                )
            },
            onStart = { gvm.showLoading("출하 검수 중...") },
            onSuccess = {
                searchShipSchedule(state.value.filteredGate, state.value.date, state.value.filteredDateGubn, state.value.filteredScheduleGubn, gvm)
            },
            onError = { message ->
                gvm.showError(message)
            },
            onFinally = { gvm.hideLoading() }
        )

    }
}
