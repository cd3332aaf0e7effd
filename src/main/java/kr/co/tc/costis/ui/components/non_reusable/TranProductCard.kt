/*
 * Shows one transfer item as an expandable card: the header holds the product number, tagged (SR)
 * for SCRAP spec, and the expanded part shows origin and destination sites. The confirm and
 * scan-mark flags pick the icon, its tint and the background.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.ui.components.base.ExpandableCard
import kr.co.tc.costis.ui.components.base.LabeledTextBlock

/**
 * 제품 정보 카드: 확인 여부와 스캔 표시에 따라 아이콘과 색상을 달리 표시
 */
@Composable
fun TranProductCard(productInfo: TranItemResponse, showScanMark: Boolean) {
    // Only the exact string Y counts as confirmed; lowercase or any other value falls through to
    // the scan-mark or plain case.
    val isConfirmed = productInfo.confirm_chk == "Y"
    // Confirmation is checked first, so a confirmed item keeps the check icon and green even when
    // showScanMark is true.
    val iconAndContainerColor = if (isConfirmed) {
        Icons.Default.CheckCircle to Color(0xFFB0F832)
    } else if (showScanMark) {
        Icons.AutoMirrored.Default.Label to Color(0xFFFFC107) // yellowAmber500
    } else {
        null to MaterialTheme.colorScheme.surface
    }
    // Scan-marked items get a white background, so the amber appears only on the icon; confirmed
    // items reuse the green for the whole card.
    val containerColor = if (isConfirmed) iconAndContainerColor.second else
        if (showScanMark) Color.White else MaterialTheme.colorScheme.surface
    val textColor = if (showScanMark) Color(0xFF343A40) else if (productInfo.spec == "SCRAP") Color.White else Color.Gray

    ExpandableCard(
        icon = iconAndContainerColor.first,
        iconColor = iconAndContainerColor.second,
        headerContent = {
            LabeledTextBlock(
                label = "제품번호${if (productInfo.spec == "SCRAP") " (SR)" else ""}",
                value = productInfo.prod
            )
        },
        expandedContent = {
            LabeledTextBlock(
                label = "출발지",
                value = productInfo.ori_site
            )
            Spacer(modifier = Modifier.height(10.dp))
            LabeledTextBlock(
                label = "도착지",
                value = productInfo.new_site
            )
        },
        backgroundColor = containerColor,
    )
}
