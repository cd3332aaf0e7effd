/*
 * Turns a fetched equipment list into a state update. It stores the list, and for each equipment
 * key it builds up to three thumbnail URIs from that equipment's image paths.
 */
package kr.co.tc.costis.viewmodel.menu

import android.net.Uri

import androidx.compose.runtime.mutableStateMapOf

import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.data.model.EquipmentResponse
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel.UIState

internal class ApplySearchResults(private val equipments: List<EquipmentResponse>) : (UIState) -> UIState {
    override fun invoke(state: UIState): UIState {
        // Thumbnail URIs per equipment key, skipping blank image paths
        val map = mutableStateMapOf<String, List<Uri>>()
        // If two equipments share a key, the later one replaces the earlier entry. An equipment
        // whose three paths are all blank gets an empty list.
        equipments.forEach { equipment ->
            map[equipment.key] = listOf(
                equipment.job_image1,
                equipment.job_image2,
                equipment.job_image3
            )
                .filterNot { path -> path.isNullOrBlank() }
                .map { path -> Uri.parse(NetworkModule.pdaUrl() + "costis/common/thumbnail/client/$path?width=1000") }
        }
        return state.copy(equipments = equipments, equipmentImages = map)
    }

}
