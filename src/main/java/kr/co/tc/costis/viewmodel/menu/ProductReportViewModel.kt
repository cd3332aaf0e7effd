/*
 * Backs a product inspection report screen. It loads the manufacturing lines, then the reports for
 * a line and date, then the products of one report, each with up to three image URIs. Everything
 * lives in one UIState. searchManulineList picks the first line and chains into searchReports, and
 * updateDate and updateManuLine query again with the new value. The two image editors change
 * productImages, raise hasUnsavedImageChanges and call saveImages at once. saveImages does nothing
 * unless that flag is set; otherwise it uploads local images and sends only the products whose
 * stored file ids differ.
 */
package kr.co.tc.costis.viewmodel.menu

import android.net.Uri
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.common.utils.DateUtils
import kr.co.tc.costis.data.model.ManuLineResponse
import kr.co.tc.costis.data.model.ManuReportResponse
import kr.co.tc.costis.data.model.ProductReportResponse
import kr.co.tc.costis.data.repository.FileRepository
import kr.co.tc.costis.data.repository.ReportRepository
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

/**
 * The GlobalUIViewModel passed into most methods shows the loading and error messages, and state
 * changes go through updateState from BaseViewModel.
 */
@HiltViewModel
class ProductReportViewModel @Inject constructor(
    private val reportRepository: ReportRepository,
    private val fileRepository: FileRepository,
    private val soundPlayer: SoundPlayer
) : BaseViewModel<ProductReportViewModel.UIState>() {
    /**
     * In productImages each product key maps to its image URIs: server thumbnails over http(s), or
     * local URIs the user picked.
     */
    data class UIState(
        val errorMessage: String? = null,

        val manuLineList: List<ManuLineResponse> = emptyList(),
        val selectedManuLine: String = "",

        val reports: List<ManuReportResponse> = emptyList(),
        val selectedReport: ManuReportResponse? = null,

        val products: List<ProductReportResponse> = emptyList(),
        val productImages: Map<String, List<Uri>> = mutableStateMapOf(),

        val selectedImage: Triple<String, Int, Uri>? = null,

        val date: String = DateUtils.today(),

        val hasUnsavedImageChanges: Boolean = false
    )
    override fun initialState() = UIState()

    /**
     * On success the first line becomes the selection, and its reports are then fetched for the
     * date already in state; on error the message is shown and the error sound plays.
     */
    fun searchManulineList(gvm: GlobalUIViewModel) {
        withApi(
            call = { reportRepository.getMenuLineList() },
            setLoading = { gvm.showLoading("사업장 정보 조회 중..") },
            onSuccess = { response ->
                updateState {
                    it.copy(
                        manuLineList  = response,
                        selectedManuLine = response[0].manu_line
                    )
                }
                searchReports(gvm, response[0].manu_line, state.value.date)
            },
            onError = { message ->
                gvm.showError(message)
                soundPlayer.playError()
            },
            onComplete = { gvm.hideLoading() }
        )
    }

    /**
     * Only the reports list is replaced, so selectedReport stays as it was.
     */
    private fun searchReports(gvm: GlobalUIViewModel, manuLine: String, date: String) {
        withApi(
            call = { reportRepository.getReports(manuLine, date) },
            setLoading = { gvm.showLoading("검사 보고서 조회 중..") },
            onSuccess = { response ->
                updateState { it.copy(reports = response) }
            },
            onError = { message ->
                gvm.showError(message)
                soundPlayer.playError()
            },
            onComplete = { gvm.hideLoading() }
        )
    }

    fun selectReport(report: ManuReportResponse) {
        updateState { it.copy(selectedReport = report) }
    }

    /**
     * Each non-blank image_file slot becomes a thumbnail URI, so ids "a", null, "c" give two URIs
     * and a list index no longer matches the slot number. Errors only play the sound, with no
     * message and no loading indicator.
     */
    fun searchProducts(report: ManuReportResponse) {
        withApi(
            call = { reportRepository.getProducts(report) },
            onSuccess = { response ->
                updateState { state ->
                    val imageMap = mutableStateMapOf<String, List<Uri>>()
                    response.forEach { product ->
                        imageMap[product.key] = listOf(
                            product.image_file1,
                            product.image_file2,
                            product.image_file3
                        )
                            .filter { it.isNullOrBlank().not() }
                            .map { Uri.parse(NetworkModule.pdaUrl() + "costis/common/thumbnail/customer/" + "$it?width=1000") }
                    }
                    // Products and the image map are replaced together, so images from a report
                    // opened earlier are dropped.
                    state.copy(
                        products = response,
                        productImages = imageMap
                    )
                }
            },
            onError = {
                soundPlayer.playError()
            },
            onComplete = {}
        )
    }

    /**
     * Leaving the detail view clears the products, their images and the unsaved flag, so pending
     * changes are not kept.
     */
    fun backToReports(nav: NavController) {
        nav.navigate("product_report_list")
        updateState { it.copy(selectedReport = null, products = emptyList(), productImages = mutableStateMapOf(), hasUnsavedImageChanges = false) }
    }

    fun updateDate(gvm: GlobalUIViewModel, date: String) {
        // The new date is passed in directly, since the state still holds the old date at this
        // point.
        searchReports(gvm, state.value.selectedManuLine, date)
        updateState { it.copy(date = date) }
    }

    fun updateManuLine(gvm: GlobalUIViewModel, manuLine: String) {
        // The search gets the new line as an argument because selectedManuLine is only updated
        // afterwards.
        searchReports(gvm, manuLine, state.value.date)
        updateState { it.copy(selectedManuLine = manuLine) }
    }

    /**
     * Picked images are appended without duplicates until the list holds three; for example,
     * current [a, b] plus picks [b, c, d] gives [a, b, c].
     */
    fun addProductImages(gvm: GlobalUIViewModel, key: String, images: List<Uri>) {
        val current = state.value.productImages[key].orEmpty().toMutableList()

        for (image in images) {
            if (current.size >= 3) break
            if (image !in current) {
                current.add(image)
            }
        }

        val product = state.value.products.find { it.key == key }
        val initialImages = listOf(
            product?.image_file1.orEmpty(),
            product?.image_file2.orEmpty(),
            product?.image_file3.orEmpty()
        )

        // Entries are compared as strings by position with the stored ids, and zip stops at the
        // shorter list; a pair counts as changed when the URI string is non-blank and differs from
        // the stored value.
        val hasChanged = current.map { it.toString() }.zip(initialImages).any { (uri, initial) -> uri.isNotBlank() && uri != initial }

        updateState { state ->
            val updatedMap = state.productImages.toMutableMap()
            updatedMap[key] = current
            state.copy(
                productImages = updatedMap,
                hasUnsavedImageChanges = state.hasUnsavedImageChanges || hasChanged
            )
        }

        // saveImages returns at once unless the flag is now set.
        saveImages(gvm) // 즉시 전송
    }

    /**
     * The merge and change test match addProductImages, but the map entry receives the images list
     * exactly as passed in.
     */
    fun resetProductImages(gvm: GlobalUIViewModel, key: String, images: List<Uri>) {
        val current = state.value.productImages[key].orEmpty().toMutableList()

        for (image in images) {
            if (current.size >= 3) break
            if (image !in current) {
                current.add(image)
            }
        }

        val product = state.value.products.find { it.key == key }
        val initialImages = listOf(
            product?.image_file1.orEmpty(),
            product?.image_file2.orEmpty(),
            product?.image_file3.orEmpty()
        )

        val hasChanged = current.map { it.toString() }.zip(initialImages).any { (uri, initial) -> uri.isNotBlank() && uri != initial }

        updateState { state ->
            val updatedMap = state.productImages.toMutableMap()
            updatedMap[key] = images
            state.copy(
                productImages = updatedMap,
                hasUnsavedImageChanges = state.hasUnsavedImageChanges || hasChanged
            )
        }

        saveImages(gvm) // 즉시 전송
    }

    /**
     * Failures become null instead of aborting, so the result stays aligned with uris by index; at
     * most three are uploaded. Thumbnails already on the server keep their file id.
     */
    private suspend fun uploadAllImages(uris: List<Uri>): List<String?> {
        // Both http and https pass this check, and lastPathSegment leaves out the query, so
        // ".../thumbnail/customer/abc?width=1000" yields "abc".
        return uris.take(3).map { uri ->
            if (uri.scheme.orEmpty().startsWith("http")) return@map uri.lastPathSegment
            try {
                // A failed Result and a thrown exception both end up as null for this slot.
                fileRepository.uploadFile(uri).getOrNull()?.fId
            } catch (e: Exception) {
                null
            }
        }
    }

    fun saveImages(gvm: GlobalUIViewModel) {
        if (state.value.hasUnsavedImageChanges.not()) return

        gvm.showLoading("이미지 업데이트 중..")
        // Uploads run one product after another inside this coroutine, and the save call goes out
        // only once they have all finished.
        viewModelScope.launch {
            val updatedProducts = mutableListOf<ProductReportResponse>()
            var uploadFailed = false

            // Map entries with no matching product are skipped without marking a failure.
            state.value.productImages.forEach { (key, uris) ->
                val original = state.value.products.find { it.key == key } ?: return@forEach
                val newFileIds = uploadAllImages(uris)
                // A failed upload leaves the product's stored images as they are, and the save
                // reports a failure.
                if (null in newFileIds) {
                    uploadFailed = true
                    return@forEach
                }

                // Always three slots, matching image_file1..3. An empty slot becomes "", e.g.
                // uris [a] gives [idA, "", ""].
                val updatedFileIds = List(3) { index ->
                    if (uris.getOrNull(index) != null) newFileIds.getOrNull(index).orEmpty() else ""
                }

                // A stored slot that is null does not equal "", so an empty slot against a null
                // field counts as a change.
                val hasChanged = updatedFileIds != listOf(
                    original.image_file1,
                    original.image_file2,
                    original.image_file3,
                )

                if (hasChanged) {
                    updatedProducts += original.copy(
                        image_file1 = updatedFileIds[0],
                        image_file2 = updatedFileIds[1],
                        image_file3 = updatedFileIds[2]
                    )
                }
            }

            // All changed products go in a single save call.
            if (updatedProducts.isNotEmpty()) {
                withApi(
                    call = { reportRepository.saveProductImage(updatedProducts) },
                    onSuccess = {
                        updateState { state ->
                            state.copy(
                                products = this@ProductReportViewModel.state.value.products.map { it ->
                                    updatedProducts.find { changed -> changed.key == it.key } ?: it
                                },
                                hasUnsavedImageChanges = false
                            )
                        }
                        gvm.showError(if (uploadFailed) "저장 실패" else "저장 성공")
                    },
                    onError = {
                        gvm.showError("저장 실패")
                    },
                    onComplete = {
                        gvm.hideLoading()
                    }
                )
            } else {
                // No product differs (or each changed one failed to upload), so the flag is cleared
                // and loading hidden here, since no call's onComplete runs.
                updateState { it.copy(hasUnsavedImageChanges = false) }
                if (uploadFailed) gvm.showError("저장 실패")
                gvm.hideLoading()
            }
        }
    }
}
