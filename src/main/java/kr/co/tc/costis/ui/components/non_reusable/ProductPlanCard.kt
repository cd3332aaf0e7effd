/*
 * Draws one production-order row showing its sequence and order number, and lists material size
 * lines beneath it when expanded. A single caller-owned flag drives both the highlight and the
 * expansion. Tapping anywhere on the row calls onToggle, and the caller decides the new value.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.ProductPlanResponse
import kr.co.tc.costis.data.model.ProductPlanSizeResponse

/**
 * 생산지시서 한 줄 (순번 / 지시번호). 누르면 선택되며 펼쳐져 소재 사이즈 목록을 보인다.
 */
@Composable
fun ProductPlanCard(
    item: ProductPlanResponse,
    expanded: Boolean,
    onToggle: () -> Unit,
    sizes: List<ProductPlanSizeResponse>?
) {
    val valueSize = MaterialTheme.typography.displaySmall.fontSize

    // The 12% primary tint appears only while expanded. The padding comes after clickable, so the
    // whole padded row is the touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (expanded) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else Color.Transparent)
            .clickable { onToggle() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Missing fields show as "-", so the columns keep their place.
            Box(Modifier.width(70.dp)) { Text(item.plan_seq ?: "-", fontSize = valueSize, fontWeight = FontWeight.SemiBold) }
            // The 70dp sequence column plus this 35dp gap give the 105dp indent that the size
            // lines use below.
            Spacer(Modifier.width(35.dp))
            Text(item.manu_ordn ?: "-", fontSize = valueSize, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Icon(
                imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                contentDescription = if (expanded) "접기" else "펼치기"
            )
        }
        if (expanded) {
            // A null sizes list draws nothing under the expanded row.
            sizes?.forEach { size ->
                Row(modifier = Modifier.padding(top = 8.dp)) {
                    Spacer(Modifier.width(105.dp))
                    // Only mtrl_no is trimmed. With mtrl_no " A1 " and seq 3, the middle reads
                    // "-A1-3". A null mtrl_no leaves an empty middle part, and a null weight
                    // prints "-kg".
                    Text(
                        text = "${size.mtrl_year}-${size.mtrl_no?.trim() ?: ""}-${size.mtrl_seq} / ${size.size} / ${size.weight ?: "-"}kg",
                        color = Color(0xFF6C757D),
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize
                    )
                }
            }
        }
    }
}
