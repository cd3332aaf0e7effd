/*
 * Renders the inbound tab from the view model's state. With no scanned coils it shows a hint whose
 * tap opens a step-by-step dialog through the model from gvm.current. Otherwise it shows a
 * scrolling list of coil cards above a footer for choosing a gate and submitting. Card deletion,
 * gate choice and submit all call back into the same view model.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.base.EmptyScanHint
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel

/**
 * Tab showing list of new coils scanned but not yet submitted.
 */
@Composable
fun InboundTab(vm: StockManagementViewModel){
    val model = gvm.current
    // Collecting the state flow makes the tab recompose on every emission, so removals and gate
    // changes show at once.
    val state by vm.state.collectAsState()
    if (state.scannedCoils.isEmpty()) {
        EmptyScanHint("새로운 원소재를 스캔하세요.") {
            model.showDialog("소재 입고 순서", "1) 코일 라벨 스캔\n2) 입고 버튼 클릭\n3) 저장 위치 선택")
        }
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the list only the height the footer leaves, keeping the footer
            // visible at the bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Deletion uses the item's "key" entry, so a card without that entry does nothing
                // on delete.
                itemsIndexed(state.scannedCoils) { _, item ->
                    NewCoilCard(
                        item,
                        onDelete = { item["key"]?.let { vm.removeNewCoil(it) } }
                    )
                }
            }
            // Footer (gate selector + submit) pinned at bottom
            Column(
                modifier = Modifier.border(width = 0.5.dp, color = Color.LightGray),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(10.dp))
                // A null gateList shows an empty selector instead of failing.
                GateSelector(vm.gateList ?: emptyList(), state.selectedGate) { vm.updateGate(it) }
                Spacer(Modifier.height(10.dp))
                // Inside this branch the coil list is never empty, so only a non-empty
                // selectedGate enables the button.
                SubmitButton(
                    text = "입고",
                    enabled = state.scannedCoils.isNotEmpty() && state.selectedGate != "",
                    onClick = { vm.submitCoil(model, state.selectedGate) })
            }
        }
    }
}
