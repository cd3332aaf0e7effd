/*
 * Builds a label-issuing screen whose UI is driven by the state flow of NewLabelViewModel. Each
 * scanned barcode goes to the view model for validation. When validation leaves a non-empty
 * candidate list, a dialog opens, and the chosen entry is handed back to the view model. The
 * bottom panel picks a gate and submits. Submit is enabled only while both a validated stock and a
 * non-empty gate are present. Cancel and dialog dismissal call back into the view model to reset
 * its data.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.base.SelectableItemDialog
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.non_reusable.GateSelector
import kr.co.tc.costis.ui.components.non_reusable.StockLabelCard
import kr.co.tc.costis.ui.hooks.UseBarcodeScanner
import kr.co.tc.costis.viewmodel.menu.NewLabelViewModel

@Composable
fun NewLabelScreen(model: NewLabelViewModel = hiltViewModel()){
    val nav = nav.current
    val globalUiViewModel = gvm.current

    // collectAsState recomposes the screen on every emission, so dialog visibility and submit
    // enablement always follow the view model's current state.
    val state by model.state.collectAsState()

    // The global UI view model from gvm is passed along with each barcode, so validation can
    // report through shared UI state.
    UseBarcodeScanner { barcode ->
        model.validateStockBarcode(globalUiViewModel, barcode)
    }

    // The dialog stays up only while the candidate list is non-empty; for example prod_no "A1 ",
    // prod_year "Y", prod_seq 3 and site "S" are listed as "A1/Y/3(S)", the trim removing the
    // trailing space.
    if(state.validatedStockList.isNotEmpty()){
        SelectableItemDialog(
            items = state.validatedStockList,
            title = "재고 선택",
            onDismiss = { model.clearOptions() },
            onItemSelected = { item ->
                model.selectStockOption(item)
            },
            itemContent = { item ->
                item.run {  prod_no.trim() + "/" + prod_year + "/" + prod_seq + "(" + site + ")" } ?: "미지정"
            }
        )
    }

    // The top bar's back action navigates to the "home" route.
    Scaffold(
        topBar = {
            TopBar(
                title = "라벨 발행",
                onBackClick = {
                    nav.navigate("home")
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list all leftover height, keeping the gate and submit panel
            // pinned at the bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
            ) {
                item {
                    StockLabelCard(model)
                }
            }
            Column(
                modifier = Modifier
                    .border(width = 0.5.dp, color = Color.LightGray),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier
                    .height(10.dp))

                // A null gate list from the view model is shown as an empty selector.
                GateSelector(
                    gates = model.getGateList() ?: emptyList(),
                    selectedGate = state.selectedGate,
                    onGateSelected = { model.updateGate(it) }
                )

                Spacer(modifier = Modifier
                    .height(10.dp))

                // onClick passes the selectedGate read during this recomposition.
                SubmitButton(
                    text = "발행",
                    enabled = state.validatedStock != null && state.selectedGate !="",
                    onClick = {
                        model.submitNewLabel(state.selectedGate)
                    },
                    onCancel = {
                        model.clearData()
                    }
                )
            }
        }
    }
}
