/*
 * Shows a form for registering a new equipment record, drawing every field from the view model's
 * state and sending each edit back through a matching view model update call. The first four
 * selectors form a cascade: choosing a workplace, type 1 or type 2 stores the choice and asks the
 * view model for the next level's list by that choice's code. Photos are added through an image
 * picker and viewed full-screen through the global view model. A save button appears below the
 * scrolling form once the required choices exist, and it hands the navigator and global view model
 * to the submit call.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.CustomImageRow
import kr.co.tc.costis.ui.components.base.LabeledDateTimeSelectorBlock
import kr.co.tc.costis.ui.components.base.LabeledSelectorBlock
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.LabeledTextInputBlock
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.hooks.UseImagePicker
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel

@Composable
fun EquipmentNewScreen(vm: EquipmentViewModel) {
    // Both the navigator and the global view model are read through .current, so this screen must
    // run inside a tree that supplies them.
    val nav = nav.current
    val gvm = gvm.current
    // collectAsState makes every change to the view model's state recompose the screen, and every
    // field below reads equipmentState.value during that recomposition.
    val equipmentState = vm.state.collectAsState()

    // The picker is obtained here during composition. The add-image handler below only invokes it
    // with a callback that receives the chosen URIs.
    val pickImages = UseImagePicker()

    // The back action navigates to the list first and then clears the new-equipment state, so the
    // next visit to this form starts from an empty entry.
    Scaffold(
        topBar = {
            TopBar(
                title = "설비 등록",
                onBackClick = { nav.navigate("equipment_list")
                vm.resetNewEquipmentState() },
            )
        }) { padding ->

        Column(modifier = Modifier.padding(padding).fillMaxWidth()) {
            // weight(1f) gives the list all height left in the column, which keeps the save button
            // pinned underneath instead of scrolling away.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f).fillMaxSize(),
                contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The whole form is a single lazy item, so all its fields compose together rather
                // than one by one as they scroll into view.
                item {
                    // Type 1 is enabled once a workplace is chosen. Types 2 and 3 need both a
                    // selected parent and a non-empty list. When their list is null or empty they
                    // are also marked unavailable; for example, a type2List of [] leaves the type
                    // 2 selector disabled and unavailable.
                    CustomCard(true) {
                        /* 사업장 */
                        LabeledSelectorBlock(label = "사업장" ,
                            selectedOption = equipmentState.value.workplace,
                            options = equipmentState.value.workplaces ?: emptyList(),
                            onOptionSelected = {
                                vm.setWorkplace(it)
                                vm.getType1List(it.code)
                            },
                            getLabel = { it.displayName },
                            isAvailable = true)


                        /* 설비 타입1 */
                        LabeledSelectorBlock(
                            label = "설비1",
                            selectedOption = equipmentState.value.selectedType1,
                            options = equipmentState.value.type1List ?: emptyList(),
                            onOptionSelected = {
                                vm.updateType1(it)
                                vm.getType2List(it.mc_code)
                            },
                            getLabel = { it.mc_name },
                            isEnabled = equipmentState.value.workplace != null,
                            isAvailable = true
                        )


                        /* 설비 타입2 */
                        LabeledSelectorBlock(
                            label = "설비2",
                            selectedOption = equipmentState.value.selectedType2,
                            options = equipmentState.value.type2List ?: emptyList(),
                            onOptionSelected = {
                                vm.updateType2(it)
                                vm.getType3List(it.mc_code)
                            },
                            getLabel = { it.mc_name },
                            isEnabled = equipmentState.value.selectedType1 != null && equipmentState.value.type2List?.isNotEmpty() == true,
                            isAvailable = equipmentState.value.type2List?.isNotEmpty() == true
                        )
                        /* 설비 타입3 */
                        LabeledSelectorBlock(
                            label = "설비3",
                            selectedOption = equipmentState.value.selectedType3.takeIf {
                                // While type3List is null or empty, any selectedType3 still held
                                // in state is shown as no selection.
                                equipmentState.value.type3List?.isNotEmpty() == true
                            },
                            options = equipmentState.value.type3List ?: emptyList(),
                            onOptionSelected = { vm.updateType3(it) },
                            getLabel = { it.mc_name },
                            isEnabled = equipmentState.value.selectedType2 != null && equipmentState.value.type3List?.isNotEmpty() == true,
                            isAvailable = equipmentState.value.type3List?.isNotEmpty() == true
                        )

                        // The work-type options are plain strings, so each one serves as its own
                        // label. This list is rebuilt on every recomposition.
                        val gubnOptions = listOf("계획", "돌발")

                        LabeledSelectorBlock(
                            label = "작업구분",
                            selectedOption = equipmentState.value.gubn,
                            options = gubnOptions,
                            onOptionSelected = { vm.updateWorkGugn(it) },
                            getLabel = { it },
                            isAvailable = true
                        )

                        // The arguments here are positional: the label, the current createAt
                        // value, and the callback that stores a newly picked date and time.
                        LabeledDateTimeSelectorBlock("작업일시",
                            equipmentState.value.createAt, {
                                vm.updateCreateAt(it)
                            })

                        LabeledTextInputBlock(
                            label = "담당자",
                            value = equipmentState.value.register,
                            onValueChange = { vm.updateRegister(it) }
                        )
                        // The breakdown start and end are stored separately. Nothing on this
                        // screen derives 고장시간 from them; that value is typed into its own field
                        // below.
                        LabeledDateTimeSelectorBlock("고장시작시간",
                            equipmentState.value.breakdownStartTime,
                            { vm.updateBreakdownStartTime(it) })

                        LabeledDateTimeSelectorBlock("고장종료시간",
                            equipmentState.value.breakdownEndTime,
                            { vm.updateBreakdownEndTime(it) })

                        LabeledTextInputBlock(
                            label = "고장시간",
                            value = equipmentState.value.breakdownDuration,
                            {vm.updateBreakdownDuration(it)},
                            null
                        )
                        LabeledTextInputBlock(
                            label = "정비시간",
                            value = equipmentState.value.repairDuration,
                            {vm.updateRepairDuration(it)},
                            null
                        )
                        // The label asks for the cost in units of 10,000 won. The value goes to
                        // the input exactly as held in state, with no conversion on this screen.
                        LabeledTextInputBlock(
                            label = "수선비(만원)",
                            value = equipmentState.value.repairCost,
                            {vm.updateRepairCost(it)},
                            null
                        )
                        LabeledTextInputBlock(
                            label = "정비원인",
                            value = equipmentState.value.repairCause,
                            {vm.updateRepairCause(it)},
                            null
                        )
                        LabeledTextInputBlock(
                            label = "조치내용",
                            value = equipmentState.value.repairAction,
                            {vm.updateRepairAction(it)},
                            null
                        )
                        // The labeled block serves only as a captioned frame, and the image row is
                        // passed in as its trailing content.
                        LabeledTextBlock("사진",""){
                            // Picked URIs go to updateNewImages. A tap opens the full-screen
                            // viewer at the tapped index with deletion allowed. Whatever list the
                            // viewer reports back replaces the stored images through
                            // resetNewImages.
                            CustomImageRow(
                                imageUris = equipmentState.value.newEquipmentImages,
                                onAddImageRequest = {
                                    pickImages{ uris ->
                                        vm.updateNewImages(uris)
                                    }
                                },
                                onImageClick = { index, _ ->
                                    gvm.showFullScreenImage(
                                        index = index,
                                        images = equipmentState.value.newEquipmentImages,
                                        deletable = true,
                                        onListChanged = { updated -> vm.resetNewImages(updated) }
                                    )
                                }
                            )
                        }


                    }
                }
            }
            // Saving needs type 1, type 2 and a work type that differs from "". The workplace and
            // type 3 are not checked here. For example, with both types chosen and gubn "계획" the
            // button shows, but with gubn "" it stays hidden.
            if (equipmentState.value.selectedType1 != null && equipmentState.value.selectedType2 != null && equipmentState.value.gubn != "") {
                // Whenever the button is shown it is enabled. Passing nav and gvm into
                // submitEquipment lets the view model handle navigation and global UI after the
                // save.
                SubmitButton(
                    text = "저장",
                    enabled = true,
                    onClick = { vm.submitEquipment(nav, gvm)  },
                )
            }
        }
    }
}
