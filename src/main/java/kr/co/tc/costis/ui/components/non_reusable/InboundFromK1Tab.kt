/*
 * Shows one tab of the stock management screen, driven entirely by the view model's state flow, so
 * it recomposes whenever vm updates that state. With no tran items, it shows only a hint whose
 * action opens a step-by-step dialog through gvm. Otherwise it shows a count header, a scrolling
 * list of item cards, and a footer with a gate selector and submit button. User input goes back to
 * vm through updateGate, submitTran and clearAll.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.ui.components.base.EmptyScanHint
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel

@Composable
fun InboundFromK1Tab(vm: StockManagementViewModel) {
    val gvm = gvm.current
    val state = vm.state.collectAsState()

    if (state.value.tranItems.isEmpty()) {
        EmptyScanHint("송장 번호를 스캔하세요.") {
            gvm.showDialog("입고 순서", "1) 송장 라벨 스캔\n2) 입고 내역 스캔\n3) 저장 위치 선택")
        }
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            // The middle figure is tranScanCnt minus vm.scannedTranCount. For example, 5 and 3
            // show 2.
            TranInfoHeader(
                state.value.tranItemCnt,
                state.value.tranScanCnt - vm.scannedTranCount,
                state.value.tranScrapCnt
            )
            HorizontalDivider(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            // A weight of 1f gives the list all height left after the header and footer, so the
            // footer stays below it.
            LazyColumn(modifier = Modifier.weight(1f)) {

                // The index is ignored, and entries that are not TranItemResponse render nothing,
                // not even a divider.
                itemsIndexed(state.value.tranItems) { _, tranItem ->

                    if (tranItem is TranItemResponse) {
                        // A card counts as scanned when any scanned item has the same key. This
                        // checks the whole scanned list for each row.
                        val isScanned = state.value.scannedTranItems.any { it.key == tranItem.key }
                        TranProductCard(tranItem, isScanned)
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = Color.LightGray
                        )
                    }
                }
            }

            Column(modifier = Modifier.border(0.5.dp, Color.LightGray), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(10.dp))
                // A null gateList is shown as an empty selector.
                GateSelector(vm.gateList ?: emptyList(), state.value.selectedGate) { vm.updateGate(it) }
                Spacer(Modifier.height(10.dp))
                // Enabled only when tranItemCnt is nonzero, the same difference as the header is
                // zero, and a gate is selected. For example, 4 items with tranScanCnt 6 and
                // scannedTranCount 6 enables it, while scannedTranCount 5 does not.
                SubmitButton(
                    "입고",
                    state.value.tranItemCnt != 0 &&
                            state.value.tranScanCnt - vm.scannedTranCount == 0 &&
                            state.value.selectedGate != "",
                    { vm.submitTran(gvm) },
                    { vm.clearAll() },
                )
            }
        }
    }
}
