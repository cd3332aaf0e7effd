/*
 * Runs the stock check screen: each scanned barcode goes to the view model for validation, and the
 * screen redraws from the model's state flow rather than from any return value. When that state
 * holds several stock options for one barcode, a list of cards lets the user pick one, and the
 * pick goes back to the model. Once a validated stock exists, its card is shown above a button
 * that confirms the check or clears everything. Until then, a hint invites a scan and can open a
 * dialog with the steps. The value read from gvm.current is passed into each model call that needs
 * it.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.EmptyScanHint
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.non_reusable.StockCheckCard
import kr.co.tc.costis.ui.hooks.UseBarcodeScanner
import kr.co.tc.costis.viewmodel.menu.StockCheckViewModel

/**
 * The model defaults to a Hilt-provided instance, and a caller may pass another one.
 */
@Composable
fun StockCheckScreen(
    model: StockCheckViewModel = hiltViewModel()
) {
    val controller = nav.current
    val gvm = gvm.current
    // Collecting the flow as state makes the whole screen recompose whenever the model emits a new
    // state.
    val state by model.state.collectAsState()

    // The scan callback returns nothing to the screen, so any options or validated stock it
    // produces appear only through the next state.
    UseBarcodeScanner { barcode ->
        model.validateStockBarcode(gvm, barcode)
    }

    // Back navigates to the home route, in place of the home entry below, so entries don't pile up.
    Scaffold(
        topBar = {
            TopBar(
                title = "재고 조사",
                onBackClick = { controller.navigate("home") { popUpTo("home") { inclusive = true } } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // 다중 재고 존재시 목록 띄움
            if (state.stockOptions.isNotEmpty()) {
                // This list and the block below come from two separate checks, so both can show in
                // the same pass.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                ) {
                    Text("해당 바코드로 등록된 제품이 ${state.stockOptions.size}개가 검색되었습니다.")
                    Text("아래의 목록에서 일치하는 제품을 선택하세요.")
                    Spacer(modifier = Modifier.height(16.dp))

                    // Every option is composed at once in a scrolling Column. A tap passes that
                    // option to the model.
                    state.stockOptions.forEach { item ->
                        CustomCard(
                            onClick = {
                                model.selectStockOption(gvm, item)
                            }
                        ) {
                            // Only prod_no is trimmed here, so its padding spaces are dropped
                            // before it is joined with the year and sequence by slashes.
                            LabeledTextBlock(
                                label = "제품번호/년도/순번",
                                value = "${item.prod_no.trim()} / ${item.prod_year} / ${item.prod_seq}"
                            )
                            LabeledTextBlock(
                                label = "재질/사이즈",
                                value = "${item.item_code} / ${item.size}"
                            )
                            // Shipping fields are nullable, and a null one is shown empty.
                            LabeledTextBlock(
                                label = "출고구분/출고일",
                                value = "${item.out_sect_name?.trim().orEmpty()} / ${item.out_date?.trim().orEmpty()}"
                            )
                        }

                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }

            // A null validated stock picks the scan hint, and any other value picks the result
            // view with its button.
            if (state.validatedStock == null) {
                EmptyScanHint(
                    message = "재고를 스캔하세요.",
                    onClick = {
                        gvm.showDialog(
                            title = "재고 조사 순서",
                            message = "1) 재고 라벨 스캔\n2) 일치 버튼 클릭"
                        )
                    }
                )
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the list whatever height is left, which keeps the submit
                    // button pinned below it.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
                    ) {
                        item {
                            // state is a delegated property, so Kotlin cannot smart-cast it after
                            // the null check above, and this !! relies on that check.
                            StockCheckCard(state.validatedStock!!)
                        }
                    }

                    // Confirming sends the check through the model. Cancelling clears the model
                    // state, which brings back the scan hint.
                    SubmitButton(
                        text = "일치",
                        onClick = { model.checkStock(gvm) },
                        onCancel = { model.clearAll() }
                    )
                }
            }


        }
    }
}
