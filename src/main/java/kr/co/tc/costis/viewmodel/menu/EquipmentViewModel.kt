/*
 * Holds the state behind the equipment screens: a paged equipment list, a three-level equipment
 * type picker tied to a workplace, and a form for a new job record with up to three photos. Every
 * change goes through updateState on one immutable UIState, and every server call goes through
 * withApi from BaseViewModel. The type lists are meant to be fetched top-down, getType1List then
 * getType2List then getType3List, because each fetch resets the levels below it. submitEquipment
 * checks the form, uploads the photos, builds an EquipmentRequest from the current state and, on
 * success, empties the form, reloads the list and leaves the screen.
 */
package kr.co.tc.costis.viewmodel.menu

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.tc.costis.R
import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.data.model.EquipmentRequest
import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.data.model.Type1Response
import kr.co.tc.costis.data.model.Workplace
import kr.co.tc.costis.data.model.toWorkplace
import kr.co.tc.costis.data.repository.CommonRepository
import kr.co.tc.costis.data.repository.EquipmentRepository
import kr.co.tc.costis.data.repository.FileRepository
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel
import kr.co.tc.costis.viewmodel.SnackbarType

@HiltViewModel
class EquipmentViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    internal val equipmentRepository: EquipmentRepository,
    private val fileRepository: FileRepository,
    internal val soundPlayer: SoundPlayer
) : BaseViewModel<EquipmentViewModel.UIState>() {
    override fun initialState() = UIState()

    /**
     * The workplace list is requested as soon as the view model is built, so it is usually ready
     * before any screen opens the picker; until it arrives, workplaces is an empty list.
     */
    init {
        getWorkplaces()
    }

    /**
     * createAt defaults to LocalDateTime.now(), and Kotlin evaluates that default on each
     * UIState() call, so a fresh state always starts with the current time rather than a fixed
     * one.
     */
    data class UIState(
        val errorMessage: String? = null,
        val equipments: List<EquipmentResponse>? = null,
        val selectedEquipment : EquipmentResponse? = null,
        val equipmentImages: Map<String, List<Uri>> = mutableStateMapOf(),
        val selectedImage: Triple<String, Int, Uri>? = null,
        val newEquipment: EquipmentRequest? = null,
        val workplace: Workplace? = null,
        val workplaces : List<Workplace> = listOf(),
        val type1List : List<Type1Response>? = null,
        val type2List : List<Type1Response>? = null,
        val type3List : List<Type1Response>? = null,
        val selectedType1 : Type1Response? = null,
        val selectedType2 : Type1Response? = null,
        val selectedType3 : Type1Response? = null,
        val newEquipmentImages : List<Uri> = listOf(),
        val img1 : String = "",
        val img2 : String = "",
        val img3 : String = "",
        val gubn : String = "",
        val createAt : LocalDateTime? = LocalDateTime.now(),
        val register : String = "",
        val breakdownStartTime : LocalDateTime? = null,
        val breakdownEndTime: LocalDateTime ?= null,
        val breakdownDuration : String = "",
        val repairDuration : String = "",
        val repairCost: String = "",
        val repairCause : String = "",
        val repairAction : String = ""
    )

    /**
     * An empty string is passed as the only filter argument, and each response item is converted
     * with toWorkplace before it is stored.
     */
    private fun getWorkplaces() {
        withApi(
            apiCall = { commonRepository.fetchWorkplaces("") },
            onSuccess = { setWorkplaces( it.map { workplaceResponse ->  workplaceResponse.toWorkplace() }) },
        )
    }

    private fun setWorkplaces(workplaces: List<Workplace>) {
        updateState { it.copy(workplaces = workplaces) }
    }

    fun setWorkplace(workplace: Workplace) {
        updateState { it.copy(workplace = workplace) }
    }

    /**
     * gvm is optional: without it, no loading indicator or error message is shown, and only the
     * error sound marks a failure, which is how submitEquipment calls it after a save.
     */
    fun searchEquipments(gvm: GlobalUIViewModel? = null, inputTime : String? = null) {
        withApi(
            apiCall = { equipmentRepository.getEquipments(inputTime) },
            onLoading = { gvm?.showLoading("설비 조회 중..") },
            onSuccess =  { equipments -> updateState(ApplySearchResults(equipments)) },
            onError = {
                soundPlayer.playError()
                gvm?.showError(it)
            },
            onFinally = { gvm?.hideLoading() }
        )
    }

    fun selectEquipment(equipment: EquipmentResponse) {
        updateState {
            it.copy(selectedEquipment = equipment)
        }
    }

    /**
     * Paging is keyed on time: the input_time of the last loaded item becomes the cursor for the
     * next request. When the list is still null, the cursor is null, which is the same argument
     * searchEquipments passes by default.
     */
    fun loadMore() {
        val currentEquipments = state.value.equipments
        // 마지막 설비의 input_time을 가져와 다음 페이지 요청
        val lastOnTime = currentEquipments?.lastOrNull()?.input_time

        Log.d("240036", "lastTime: ${lastOnTime}")

        withApi(
            apiCall = { equipmentRepository.getEquipments(lastOnTime) },
            onSuccess = { newEquipments ->
                updateState { currentState ->
                    val combinedList = (currentState.equipments ?: emptyList()) + newEquipments
                    currentState.copy(equipments = combinedList)
                }
            },
            onError = {soundPlayer.playError() },
            onFinally = { }
        )
    }

    fun getType1List(workplaceCode : String) {
        // Picking a new workplace clears all three selections and the level 2 and 3 lists, so
        // choices made under the old parent cannot be submitted.
        updateState {  GetType1ListReset(it.copy(type2List = null, type3List = null)) }
        withApi(
            apiCall = { equipmentRepository.getType1List(workplaceCode) },
            onSuccess = { equipments -> updateState { it.copy(type1List = equipments) } },
        )
    }
    /**
     * Besides the selection, the level 1 picture is copied into img1.
     */
    fun updateType1(type1: Type1Response) {
        updateState {
            it.copy(selectedType1 = type1, img1 = type1.pic)
        }
    }
    fun getType2List(type1 : String) {
        // Picking a new level 1 clears the level 2 choice and level 3 for the same reason.
        updateState(GetType2ListReset)
        withApi(
            apiCall = { equipmentRepository.getType2List(type1) },
            onSuccess = { equipments -> updateState { it.copy(type2List = equipments) } },
        )
    }
    fun updateType2(type2: Type1Response) {
        updateState {
            it.copy(selectedType2 = type2)
        }
    }
    fun getType3List(type2 : String) {
        // While type3List is null, the level 3 check in submitEquipment is skipped, so a save
        // between this reset and the response does not demand a level 3 choice.
        updateState {  GetType3ListReset(it.copy(type3List = null)) }
        withApi(
            apiCall = { equipmentRepository.getType3List(type2) },
            onSuccess = { equipments -> updateState { it.copy(type3List = equipments) } },
        )
    }
    /**
     * The level 3 picture goes into img2, not img3.
     */
    fun updateType3(type3: Type1Response) {
        updateState {
            it.copy(selectedType3 = type3, img2 = type3.pic)
        }
    }
    fun updateWorkGugn(gubn: String) {
        updateState { it.copy(gubn = gubn) }
    }
    fun updateCreateAt(createAt: LocalDateTime) {
        updateState {
            it.copy(createAt = createAt)
        }
    }
    fun updateRegister(register: String) {
        updateState { it.copy(register = register) }
    }
    fun updateBreakdownStartTime(startTime: LocalDateTime) {
        updateState {
            it.copy(breakdownStartTime = startTime)
        }
    }

    fun updateBreakdownEndTime(endTime: LocalDateTime) {
        updateState {
            it.copy(breakdownEndTime = endTime)
        }
    }
    fun updateBreakdownDuration(duration: String) {
        updateState { it.copy(breakdownDuration = duration) }
    }
    fun updateRepairDuration(duration: String) {
        updateState { it.copy(repairDuration = duration) }
    }
    fun updateRepairCost(cost: String) {
        updateState { it.copy(repairCost = cost) }
    }
    fun updateRepairCause(cause: String) {
        updateState { it.copy(repairCause = cause) }
    }
    fun updateRepairAction(action: String) {
        updateState { it.copy(repairAction = action) }
    }
    /**
     * Merges picked images into the current ones, ignoring duplicates and stopping at three. For
     * example, with [a, b] already held and [b, c, d] picked, b is skipped, c is added, and the
     * loop stops before d, leaving [a, b, c].
     */
    fun updateNewImages(images: List<Uri>) {
        val currentImages = state.value.newEquipmentImages.toMutableList()
        for (uri in images) {
            if (currentImages.size >= 3) {
                break
            }
            if (!currentImages.contains(uri)) {
                currentImages.add(uri)
            }
        }
        updateState { it.copy(newEquipmentImages = currentImages) }
    }
    /**
     * Unlike updateNewImages, this replaces the list as given, with no cap and no de-duplication;
     * uploadAllImages still sends only the first three.
     */
    fun resetNewImages(images: List<Uri>) {
        updateState { it.copy(newEquipmentImages = images) }
    }

    /**
     * Uploads one image at a time and keeps positions: a failed or throwing upload gives null in
     * its slot, so photo three still lands in job_image3 even when photo two fails.
     */
    private suspend fun uploadAllImages(
        uris : List<Uri>,
    ): List<String?> = uris.take(3).map { uri ->
        try{ fileRepository.uploadFile(uri).getOrNull()?.fId } catch (e: Exception) { null }
    }

        /**
         * Checks run in order and stop at the first failure. Levels 2 and 3 are only required when
         * their list has been loaded and is non-empty; a null list, or an empty one such as a
         * level 1 with no children, lets the save go ahead with an empty code for that level.
         */
        fun submitEquipment(nav : NavController, gvm : GlobalUIViewModel) {
        if(state.value.selectedType1 == null){
            gvm.showError("설비1을 선택하세요.")
            return
        }
        if(state.value.selectedType2 == null && state.value.type2List != null){
            if(state.value.type2List!!.isNotEmpty()){
                gvm.showError("설비2을 선택하세요.")
                return
            }
        }
        if(state.value.selectedType3 == null && state.value.type3List != null){
            if(state.value.type3List!!.isNotEmpty()){
                gvm.showError("설비3을 선택하세요.")
                return
            }
        }
        if(state.value.gubn == ""){
            gvm.showError("작업 구분을 선택하세요.")
            return
        }

        // Loading is shown before the coroutine starts, so it covers the image uploads as well as
        // the save call.
        gvm.showLoading("설비 저장 중..")

        viewModelScope.launch {
            val imgFids = uploadAllImages(state.value.newEquipmentImages)
            // The two job kinds offered by the form map to "1" and "2"; any other text maps to an
            // empty string.
            val gubn = when(state.value.gubn){
                "계획" -> "1"
                "돌발" -> "2"
                else -> ""
            }
            // The form fields are read from state after the uploads finish, so edits made during
            // the upload are included; unset times become null.
            val equipmentRequest = EquipmentRequest(
                lc_mc1 = state.value.selectedType1?.mc_code ?: "",
                lc_mc2 = state.value.selectedType2?.mc_code ?: "",
                lc_mc3 = state.value.selectedType3?.mc_code ?: "",
                job_gubn = gubn,
                job_stime = state.value.createAt?.toSmallDateTimeString(),
                worker = state.value.register,
                brk_stime = state.value.breakdownStartTime?.toSmallDateTimeString(),
                brk_ttime = state.value.breakdownEndTime?.toSmallDateTimeString(),
                brk_time = state.value.breakdownDuration,
                fix_time = state.value.repairDuration,
                fix_price = state.value.repairCost,
                job_reason = state.value.repairCause,
                job_note = state.value.repairAction,
                job_image1 = imgFids.getOrNull(0),
                job_image2 = imgFids.getOrNull(1),
                job_image3 = imgFids.getOrNull(2)
            )
            Log.d("240036", "newEquipment: $equipmentRequest")
            // On success the form is emptied and the list reloaded before the screen is popped.
            withApi(
                apiCall = { submitEquipmentResult(equipmentRequest) },
                onSuccess = {
                    gvm.showGlobalSnackbar(SnackbarType.Success,"설비 저장 성공!", R.raw.lottie_success)
                    resetNewEquipmentState()
                    searchEquipments()
                    nav.popBackStack()
                            },
                onError = { errorResponse ->
                    gvm.showGlobalSnackbar(SnackbarType.Error,"설비 저장 오류!", R.raw.lottie_error)
                    gvm.hideLoading()
                },
                onFinally = { gvm.hideLoading() }
            )
        }
    }

    /**
     * Empties the whole new-equipment form (ResetNewEquipmentState).
     */
    fun resetNewEquipmentState() {
        updateState(ResetNewEquipmentState)
    }

}
