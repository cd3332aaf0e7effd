/*
 * Shows the detail view of the equipment entry held in the view model's state as one scrollable
 * card of labelled values, ending with a row of thumbnail photos. The screen reads `vm.state` as
 * Compose state, so it redraws whenever `selectedEquipment` changes. It takes navigation and the
 * shared `gvm` object from composition locals. Back navigation and full-screen image viewing are
 * handed off to those two objects.
 */
package kr.co.tc.costis.ui.screen.menu

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.CustomImageRow
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.gvm as LocalGvm
import kr.co.tc.costis.ui.components.nav as LocalNav
import kr.co.tc.costis.ui.hooks.UseImagePicker
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel

@Composable
fun EquipmentItemScreen(
    vm: EquipmentViewModel
){
    val nav = LocalNav.current
    val gvm = LocalGvm.current

    // `collectAsState` makes every new state value trigger recomposition, so the card always
    // reflects the current `selectedEquipment`.
    val state by vm.state.collectAsState()

    // Called on every composition; no return value is kept here.
    UseImagePicker()

    Scaffold(
        topBar = {
            TopBar(
                title = "설비 상세 내역",
                onBackClick = { nav.navigate("equipment_list") },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {

            // While no equipment is selected, only the top bar is drawn. This check is what the
            // `!!` reads below rely on within the same composition.
            if (state.selectedEquipment != null) {
                LazyColumn(
                    contentPadding = PaddingValues(
                        top = 8.dp,
                        bottom = 16.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    modifier = Modifier
                        .padding(horizontal=16.dp)
                ) {
                    // The whole card is a single lazy item, so the list gives scrolling for a long
                    // card rather than item recycling.
                    item{
                        CustomCard(true) {
                            LabeledTextBlock(
                                label = "사업장/작업일",
                                value = state.selectedEquipment!!.plac_busn + " / " + state.selectedEquipment!!.job_stime.split(" ")[0]
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "상위설비명/설비명",
                                value = state.selectedEquipment!!.parent_mc_name + " / " + state.selectedEquipment!!.mc_name + " "
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "고장시작시간",
                                value = state.selectedEquipment!!.brk_stime
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "고장종료시간",
                                value = state.selectedEquipment!!.brk_ttime
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "정비시간",
                                value = state.selectedEquipment!!.fix_time?.toString() ?: "0"
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "수선비(만원)",
                                value = state.selectedEquipment!!.fix_price?.toString() ?: "0"
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "담당자",
                                value = state.selectedEquipment!!.worker
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "정비원인",
                                value = state.selectedEquipment!!.job_reason?.trim() ?: "-"
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "조치내용",
                                value = state.selectedEquipment!!.job_note?.trim() ?: "-"
                            )
                            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
                            LabeledTextBlock(
                                label = "사진",
                                value = "",
                            ) {
                                val baseUrl = NetworkModule.pdaUrl()

                                val imageList = listOf(
                                    state.selectedEquipment!!.job_image1,
                                    state.selectedEquipment!!.job_image2,
                                    state.selectedEquipment!!.job_image3
                                ).filter { !it.isNullOrBlank() }.map { Uri.parse(baseUrl + "costis/common/thumbnail/client/" + it + "?width=1000") }

                                CustomImageRow(
                                    imageUris = imageList,
                                    onImageClick = { index, _ -> gvm.showFullScreenImage(index, imageList) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
