/*
 * Shows one scanned product that is not in the inspection list on a highlighted background, with
 * its identifier and weight at one edge and a delete button at the other.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.ui.components.base.DeleteIconButton
import kr.co.tc.costis.ui.components.base.LabeledTextBlock
import kr.co.tc.costis.ui.components.base.Row

// 검수 내역에 없는 제품 (삭제 가능)
@Composable
fun ScannedWrongProductItem(item: ProductResponse, onDelete: () -> Unit) {
    Row.FullWidthBetween(modifier = Modifier.background(Color(0xFFFFB3B3)).padding(12.dp)) {
        // prod_no is trimmed so padding does not end up inside the identifier. For example, year
        // 24, prod_no "P1 " and seq 2 give "24-P1-2".
        LabeledTextBlock(
            label = "검수 내역에 없는 제품",
            value = "${item.prod_year}-${item.prod_no.trim()}-${item.prod_seq} / ${item.weight}kg",
        )
        DeleteIconButton(onClick = onDelete)
    }
}
