/*
 * Renders the stock-move tab from the view model's state, which it collects so that each state
 * change redraws the screen. When there is no selected stock and the scanned gate is blank, it
 * shows only a scan hint, and tapping the hint opens a dialog listing the steps. Otherwise it
 * shows the selected stock's details and photos, the current and target locations, and a submit
 * button. Photo changes, the move itself and clearing all go through the view model, with the
 * global view model passed along for dialogs and images.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.CustomImageRow
import kr.co.tc.costis.ui.components.base.EmptyScanHint
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.hooks.UseImagePicker
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel

@Composable
fun StockMoveTab(vm: StockManagementViewModel) {
    val gvm = gvm.current
    val state by vm.state.collectAsState()
    val pickImages = UseImagePicker()

    // Either a selected stock or a scanned gate is enough to leave the hint, so scanning a gate
    // alone shows an empty card.
    if (state.selectedStock == null && state.scannedGate.isBlank()) {
        EmptyScanHint("재고와 위치를 스캔하세요.") {
            gvm.showDialog(
                "재고 이동 순서",
                "1) 재고 라벨 스캔\n2) 위치 라벨 스캔\n3) 변경 버튼 클릭"
            )
        }
    } else {
        Column(Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp)
            ) {
                item {
                    CustomCard(true) {
                        // The card stays empty until a stock is selected.
                        state.selectedStock?.let { s ->
                            LabeledTextBlock("제품번호/년도/순번", "${s.prod_no.trim()} / ${s.prod_year} / ${s.prod_seq}")
                            LabeledTextBlock("품목/사이즈", "${s.item_code} / ${s.size}")
                            LabeledTextBlock("수량/중량(kg)", "${s.quantity} / ${s.weight}")
                            LabeledTextBlock("매출처코드", s.cust_code.toString())
                            LabeledTextBlock("사진", "") {
                                // Adding a photo runs the picker and passes the result to
                                // updateImage. Tapping a photo opens it full screen at index i,
                                // and the edited list handed back replaces the images through
                                // resetImages.
                                CustomImageRow(
                                    imageUris = state.selectedStockImages,
                                    onAddImageRequest = { pickImages { vm.updateImage(gvm, it) } },
                                    onImageClick = { i, _ ->
                                        gvm.showFullScreenImage(
                                            i,
                                            state.selectedStockImages
                                        ) { updated -> vm.resetImages(updated) }
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // A missing stock or site becomes an empty string, so the effect always receives a
            // non-null current gate; both gates are trimmed.
            val siteOld = state.selectedStock?.site?.trim().orEmpty()
            val siteNew = state.scannedGate.trim()
            LocationChangeEffect(
                currentGate = siteOld,
                targetGate = siteNew,
                backgroundColor = vm.scanBackgroundColor
            )

            // The button is enabled only when a stock is selected and a gate is scanned, which is
            // what the !! in onClick depends on; cancel clears all state.
            SubmitButton(
                text = "변경",
                enabled = state.selectedStock != null && state.scannedGate.isNotBlank(),
                onClick = { vm.moveStock(gvm, state.scannedGate, state.selectedStock!!) },
                onCancel = { vm.clearAll() }
            )
        }
    }
}
