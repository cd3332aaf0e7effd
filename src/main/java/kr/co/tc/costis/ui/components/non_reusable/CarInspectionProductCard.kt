/*
 * Renders one shipping product as an expandable card: the header shows product number, sequence
 * and storage site, and the expanded body shows size, weight, quantity and destination. The
 * confirm and scan flags pick the header icon, its tint and the card background.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Label
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.CarShippingProductResponse
import kr.co.tc.costis.ui.components.base.ExpandableCard
import kr.co.tc.costis.ui.components.base.LabeledTextBlock

@Composable
fun CarInspectionProductCard(
    productInfo: CarShippingProductResponse,
    showScanMark: Boolean = false,
    isExpanded: Boolean? = null,
    onExpandChange: ((Boolean) -> Unit)? = null
) {
    // Confirmation (confirm_chk exactly "Y") outranks showScanMark; with neither set, the icon is
    // null and only the grey tint remains.
    val (titleMark, markColor) = if (productInfo.confirm_chk == "Y") Icons.Default.CheckCircle to Color(0xFF292929)
    else if (showScanMark) Icons.AutoMirrored.Filled.Label to Color(0xFFFFC107)
    else null to Color.Gray

    // Uses the same precedence as the mark, so the icon and the background always reflect the same
    // state.
    val containerColor = if (productInfo.confirm_chk == "Y") Color(0xFFB0F832)
    else if (showScanMark) Color.White
    else MaterialTheme.colorScheme.surface

    // Expansion state and its callback are passed straight through, so with the defaults the card
    // receives null for both. The header trims prod_no before joining: " A12 " with seq 3 at site
    // B1 reads "A12-3 / B1".
    ExpandableCard(
        icon = titleMark, // 최종 결정된 마크
        iconColor = markColor,
        isExpandedExternal = isExpanded,
        onExpandChange = onExpandChange,
        backgroundColor = containerColor,
        headerContent = {
            // 접힌 상태에서 보여줄 내용 (예: 제품번호/저장위치)
            LabeledTextBlock(
                "제품번호/저장위치", // 라벨
                "${productInfo.prod_no.trim()}-${productInfo.prod_seq} / ${productInfo.site}", // 값
            )
        },
        expandedContent = {
            LabeledTextBlock(
                "사이즈/중량(kg)/수량", // 라벨
                "${productInfo.size} / ${productInfo.weight} / ${productInfo.quantity}", // 값
            )
            Spacer(Modifier.height(10.dp))
            LabeledTextBlock(
                label = "도착지",
                value = productInfo.plac_arrn,
            )
        }
    )
}
