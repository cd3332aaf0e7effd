/*
 * Shows stock data in two cards built from CustomCard and LabeledTextBlock rows separated by thin
 * dividers. StockCheckCard renders a StockCheckResponse it is given. StockLabelCard instead reads
 * NewLabelViewModel state: the user types a product number and validates it, either when the field
 * loses focus or when the button is tapped. The rows below then fill from state.validatedStock,
 * and each row shows an empty string until a stock has been validated.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.data.model.StockCheckResponse
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.base.CustomCard
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.LabeledTextInputBlock
import kr.co.tc.costis.viewmodel.menu.NewLabelViewModel

@Composable
fun StockCheckCard(stockInfo: StockCheckResponse) {
    CustomCard(true) {
        // Only prod_no is trimmed, so padding in the number does not push the year and sequence
        // apart; year and sequence are interpolated unchanged.
        LabeledTextBlock("제품번호/년도/순번",
            value =
            "${stockInfo.prod_no.trim()} / ${stockInfo.prod_year} / ${stockInfo.prod_seq}")
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
        LabeledTextBlock("재질/사이즈",
            value = "${stockInfo.item_code} / ${stockInfo.size}")
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
        LabeledTextBlock("수량/중량(kg)",
            value = "${stockInfo.quantity} / ${stockInfo.weight}")
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
        LabeledTextBlock("사업장/위치",
            value = "${stockInfo.plac_busc} / ${stockInfo.site}")
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.surface)
        // The customer code is the only row with a single value and no slash-joined pair.
        LabeledTextBlock("매출처코드",
            value = stockInfo.cust_code)
    }
}

@Composable
fun StockLabelCard(vm: NewLabelViewModel) {
    // The value is read from the composition and passed to every validateStockBarcode call,
    // whether it is triggered by losing focus or by the button.
    val glv = gvm.current
    // Each new state emission recomposes the card, so the input text and every row below follow
    // the latest productCode and validatedStock.
    val state by vm.state.collectAsState()

    CustomCard(true) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The input is uppercased both when it is stored and when it is shown, so productCode
            // stays uppercase whatever the keyboard sends.
            LabeledTextInputBlock(
                label = "* 아래에 제품번호 입력하세요.",
                value = state.productCode.uppercase(),
                onValueChange = { vm.updateProductCode(it.uppercase()) },
                onFocusLost = { vm.validateStockBarcode(glv, it) },
                modifier = Modifier.weight(1f))
            // Tapping this box validates the productCode held in the current state, not the text
            // handed to onFocusLost.
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colorScheme.secondary)
                    .clickable { vm.validateStockBarcode(glv, state.productCode) }
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = "조회", color = Color.White)
            }
        }

        // The label lists the second sequence number only when the stock has one
        val productLabel = if (state.validatedStock?.prod_seq2 != null) {
            "제품번호/년도/순번1/순번2"
        } else {
            "제품번호/년도/순번"
        }
        // The second sequence number is added only when present; for example, no P, year Y, seq 3
        // and seq2 4 give "P / Y / 3 / 4", and without seq2 "P / Y / 3". Unlike StockCheckCard,
        // prod_no is not trimmed here.
        val productValue = state.validatedStock?.let {
            "${it.prod_no} / ${it.prod_year} / ${it.prod_seq}" + (it.prod_seq2?.let { seq2 -> " / $seq2" } ?: "")
        } ?: ""

        LabeledTextBlock(productLabel, productValue)

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface
        )

        val sizeLabel = "사이즈"
        // A missing size or no validated stock both show as an empty value.
        val sizeValue = state.validatedStock?.size ?: ""

        LabeledTextBlock(sizeLabel, sizeValue)

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface
        )

        val itemLabel = "품목/재질"
        // Both code and spec must be non-blank, or the row stays empty; a code with no spec shows
        // nothing rather than the code alone.
        val itemValue = state.validatedStock?.let {
            val code = it.item_code ?: ""
            val spec = it.spec ?: ""

            if (!code.isNullOrBlank() && !spec.isNullOrBlank()) {
                "$code / $spec"
            }
            else {
                ""
            }
        } ?: ""

        LabeledTextBlock(itemLabel, itemValue)

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface
        )

        val quantityLabel = "수량/중량(kg)"
        // Quantity and weight are shown as they are, joined by a slash, with no blank check.
        val quantityValue = state.validatedStock?.let {
            "${it.quantity} / ${it.weight}"
        } ?: ""

        LabeledTextBlock(quantityLabel, quantityValue)

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface
        )

        val shipmentLabel = "출고구분/출고일"
        // Like the item row, this needs both parts non-blank; the section and date are joined by a
        // space rather than a slash.
        val shipmentValue = state.validatedStock?.let {
            val sect = it.out_sect ?: ""
            val date = it.out_date ?: ""

            if (!sect.isNullOrBlank() && !date.isNullOrBlank()) {
                "$sect $date"
            }
            else {
                ""
            }
        } ?: ""

        LabeledTextBlock(shipmentLabel, shipmentValue)
    }
}
