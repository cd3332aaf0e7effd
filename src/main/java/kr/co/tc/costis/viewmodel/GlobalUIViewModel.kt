package kr.co.tc.costis.viewmodel

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.widget.Toast
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kr.co.tc.costis.common.adapter.ScanReceiver
import kr.co.tc.costis.data.store.SessionManager
import timber.log.Timber

@HiltViewModel
class GlobalUIViewModel @Inject constructor(
    private val session: SessionManager,   // 세션 관리자를 주입받아 최초 인증 상태를 확인
    @ApplicationContext private val appContext: Context
) : BaseViewModel<GlobalUIViewModel.UIState>() {

    // === 상태 정의 ===
    data class UIState(
        val isSessionValid: Boolean? = null,  // 현재 세션 유효 여부
        val isScanActive: Boolean = false,    // 스캔 활성화 여부
        val dialog: DialogState? = null,      // 다이얼로그 상태 (있으면 표시)
        val bottomSheet: BottomSheetState? = null, // 바텀시트 상태
        val scannedBarcode: String? = null,   // 최근 스캔된 바코드 값
        val loading: LoadingState? = null,     // 로딩 상태 (글로벌)
        var isManualLogout: Boolean = false,   // 사용자가 수동 로그아웃을 시도했는지 여부
        val errorMessage: String? = null, // 글로벌 에러 메시지
        val fullScreenImages: List<Uri> = emptyList(), // 풀 스크린 표시할 전체 이미지 URI 목록
        val fullScreenImageIndex: Int? = null, // 현재 보고 있는 이미지 인덱스
        val isImageDeletable: Boolean = false, // 이미지 삭제 가능 여부
        val isBluetoothPermitted: Boolean = false, // 블루투스 권한 여부
        val hasLoggedIn : Boolean = false                 // 로그인 여부
    )

    // 풀 스크린 이미지 리스트 변경 콜백 저장용
    private var onImageListChanged: ((List<Uri>) -> Unit)? = null

    /** 초기화 블럭 - 앱 실행 시 세션 상태 복원 */
    init {
        viewModelScope.launch {
            // Loaded before collecting, so the first value reflects the stored session.
            // isSessionValid stays null until the flow emits.
            session.loadSessionIfNeeded() // 저장된 세션 정보 불러오기
            session.isLoggedInFlow
                .distinctUntilChanged()
                .collect { isValid ->
                    updateState { it.copy(isSessionValid = isValid) } // 세션 유효성 반영
                }
        }
    }

    /** 초기 상태 반환 */
    override fun initialState(): UIState = UIState()

    // === 로딩 관련 ===
    private var hideLoadingJob: Job? = null

    fun showLoading(title: String? = null, message: String? = null) {
        // A hide still pending from an earlier request must not clear this one.
        hideLoadingJob?.cancel()
        updateState {
            it.copy(
                loading = LoadingState(true,
                    title ?: "처리 중입니다",
                    message ?: "정보를 불러오고 있어요.")
            )
        }
    }

    // === 다이얼로그 관련 ===
    fun showDialog(title: String, message: String, onConfirm: (() -> Unit)? = null, onClick: (() -> Unit)? = null) {
        // Confirm and dismiss both hide the dialog before running their callback, so the callback
        // can open a new dialog without it being cleared right away.
        updateState { it.copy(dialog = DialogState(true, title, message, onConfirm?.let { c -> { hideDialog(); c() } }, {
            hideDialog()
            onClick?.invoke()
        }
        )) }
    }

    fun hideDialog() {
        updateState { it.copy(dialog = null) }
    }

    fun hideLoading() {
        hideLoadingJob = viewModelScope.launch {
            // Loading stays on screen for one second after the request to hide it.
            delay(1000) // 1초
            updateState { it.copy(loading = null) }
        }
    }

    // === 바텀시트 관련 ===
    fun showBottomSheet(content: @Composable () -> Unit) {
        updateState { it.copy(bottomSheet = BottomSheetState(true, content)) }
    }

    fun hideBottomSheet() {
        // Only the visible flag goes false; the content stays set.
        updateState { it.copy(bottomSheet = it.bottomSheet?.copy(false)) }
    }

    // === 브로드 캐스트 BroadcastReceiver: 바코드 스캔 수신 ===
    fun activateScan()   { updateState { it.copy(isScanActive = true) } }
    fun deactivateScan() { updateState { it.copy(isScanActive = false) } }

    private var scanReceiver: ScanReceiver? = null

    /**
     * Registers only while scanning is active and no receiver is held, so repeated calls never
     * register a second receiver. stopScanReceiver must get the same context used here.
     */
    fun startScanReceiver(context: Context, onScanned: (String) -> Unit) {
        // 스캔이 활성화되어 있고 아직 등록되지 않았을 때만 등록
        if (state.value.isScanActive && scanReceiver == null) {
            scanReceiver = ScanReceiver { barcode ->
                onScanned(barcode) // 외부에서 콜백 처리
            }
            val filter = IntentFilter("com.symbol.datawedge.data_string") // Symbol 기준
            context.registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            Timber.d("ScanReceiver started")
        }
    }

    fun stopScanReceiver(context: Context) {
        scanReceiver?.let {
            context.unregisterReceiver(it)
            // Cleared so a later startScanReceiver can register again; calling stop with no
            // receiver does nothing.
            scanReceiver = null
            Timber.d("ScanReceiver stopped")
        }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("GlobalUIViewModel cleared")
    }

    /**
     * Clearing first and setting the message after a short delay gives two distinct states, so the
     * same text shown twice still reaches the UI as a change.
     */
    fun showError(message: String) {
        // 상태를 먼저 null로 초기화하여 동일 메시지 감지도 우회 가능성 높임
        updateState { it.copy(errorMessage = null) }

        // 동일한 메시지라도 UI에서 다시 감지되도록 강제로 "상태 변화"를 발생시킴
        viewModelScope.launch {
            delay(10) // 아주 짧은 지연으로 상태 갱신을 명확히 구분
            updateState { it.copy(errorMessage = message) }
        }
    }

    fun hideError() {
        updateState { it.copy(errorMessage = null) }
    }

    fun showFullScreenImage(
        index: Int,
        images: List<Uri>,
        deletable: Boolean = false,
        onListChanged: ((List<Uri>) -> Unit)? = null
    ) {
        // Replaces any earlier callback; passing null drops it.
        onImageListChanged = onListChanged
        updateState {
            it.copy(
                fullScreenImages = images,
                fullScreenImageIndex = index,
                isImageDeletable = deletable
            )
        }
    }

    /**
     * The image list is kept; a null index alone hides the viewer.
     */
    fun hideFullScreenImage() {
        updateState { it.copy(fullScreenImageIndex = null) }
    }

    /**
     * index must be within fullScreenImages or removeAt throws. The callback gets the new list
     * before the state changes, and the viewer closes because the index becomes null.
     */
    fun removeImageAt(index: Int) {
        updateState {
            val newList = it.fullScreenImages.toMutableList().apply { removeAt(index) }
            onImageListChanged?.invoke(newList) // 즉시 외부 상태도 갱신
            it.copy(fullScreenImages = newList, fullScreenImageIndex = null)
        }
    }

    fun setFullScreenImageIndex(index: Int) {
        updateState { it.copy(fullScreenImageIndex = index) }
    }

    fun setBluetoothPermitted(isPermitted: Boolean){
        updateState { it.copy(isBluetoothPermitted = isPermitted) }
    }

    fun setHasLoggedIn(hasLoggedIn: Boolean){
        updateState { it.copy(hasLoggedIn = hasLoggedIn) }
    }

    var hasLoggedIn: Boolean
        get() = state.value.hasLoggedIn
        @JvmName("assignHasLoggedIn") set(value) = setHasLoggedIn(value)

    fun onLoginStart() = showLoading()
    fun onLoginEnd() = hideLoading()

    fun showToast(message: String) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }

    /** 저장 성공/실패 알림 (스낵바 UI가 없어 토스트로 표시) */
    fun showGlobalSnackbar(type: SnackbarType, message: String, @RawRes anim: Int) = showToast(message)

}
