/*
 * Renders the shipment inspection screen from the view model's collected state. While no car is
 * loaded it shows a car search that hands its result to the view model. Once a car is loaded it
 * shows a header with counts, one scrolling list of wrongly scanned products followed by the car's
 * shipping products, and a save or cancel button. Every action goes to the view model, and the
 * global view model is passed to the search and confirm calls.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel

@Composable
fun InspectionTab(vm: StockManagementViewModel){
    val globalVm = gvm.current
    val state = vm.state.collectAsState()

    // Search appears only when both the shipping list and the car number are empty. If either is
    // set, such as a car number with no products yet, the inspection layout is shown instead.
    if (state.value.carShippingProductList.isEmpty() && state.value.carNumber.isEmpty()){
        CarSearch(verificationCode = state.value.verificationCode,
            onComplete = { vm.searchCarStatus(globalVm, it) }
        )
    }
    else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CarInspectionInfoHeader(
                carNumber = state.value.carNumber,
                driver = state.value.driver,
                cycle = state.value.cycle,
                requiredInspectionCount = vm.requiredInspectionCount,
                inspectedCount = vm.inspectedCount
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outline
            )

            // weight(1f) gives the list only the height left after the header and divider, so the
            // button stays at the bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Wrong scans come first in the same scroll, and each delete acts on that row's
                // item.
                val scannedWrongProductList = state.value.scannedWrongProducts
                itemsIndexed(scannedWrongProductList) { _, item ->
                    ScannedWrongProductItem(
                        item = item,
                        onDelete = { vm.deleteScannedWrongProduct(item) }
                    )
                }

                val carShippingProductList = state.value.carShippingProductList
                itemsIndexed(carShippingProductList) { _, item ->
                    CarShippingItem(
                        item = item,
                        uiState = state.value,
                        onToggleExpandAll = { vm.toggleExpandAll(it) }
                    )
                }
            }

            // Saving stays disabled until at least one item has been inspected.
            SubmitButton(
                text = "출하검수저장",
                enabled = vm.inspectedCount > 0,
                onClick = { vm.confirmInspection(globalVm) },
                onCancel = { vm.clearScannedProducts() }
            )
        }
    }
}
