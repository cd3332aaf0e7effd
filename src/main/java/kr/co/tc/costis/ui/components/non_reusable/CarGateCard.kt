/*
 * Draws one entered-car row with gate, car number and type in fixed-width columns, plus an arrow
 * that expands a list of size and weight lines beneath it. Selection and expansion are separate
 * flags owned by the caller. Tapping the row calls onClick, while the arrow calls onToggle. The
 * sizes list is drawn only while expanded is true.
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.EnteredCarResponse
import kr.co.tc.costis.data.model.EnteredCarSizeResponse

/**
 * 입차 차량 한 줄 (게이트 / 차량번호 / 구분). 누르면 차량 선택, 화살표로 사이즈 목록을 펼친다.
 */
@Composable
fun CarGateCard(
    response: EnteredCarResponse,
    isSelected: Boolean,
    onClick: () -> Unit,
    expanded: Boolean,
    onToggle: () -> Unit,
    sizes: List<EnteredCarSizeResponse>?
) {
    // Read once so that all three value texts share the same size.
    val valueSize = MaterialTheme.typography.displaySmall.fontSize

    // A selected row gets the primary colour at 12% alpha; otherwise the background stays
    // transparent. The padding comes after clickable, so the padded area is also tappable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else Color.Transparent)
            .clickable { onClick() }
            .padding(start = 16.dp, end = 4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.width(53.dp)) { Text(response.gate, fontSize = valueSize, fontWeight = FontWeight.SemiBold) }
            Box(Modifier.width(174.dp)) { Text(response.car_no, fontSize = valueSize, fontWeight = FontWeight.SemiBold) }
            // weight(1f) gives the type column whatever width remains after the fixed 53dp and
            // 174dp columns and the arrow button.
            Text(response.gubn, fontSize = valueSize, modifier = Modifier.weight(1f))
            // The IconButton handles its own taps, so pressing the arrow toggles expansion without
            // also selecting the car.
            IconButton(onClick = onToggle) {
                Icon(
                    imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = if (expanded) "접기" else "펼치기"
                )
            }
        }
        if (expanded) {
            // A null sizes list draws nothing under an expanded row. Each entry prints as "size /
            // weightkg" after a 53dp spacer, which lines it up with the car-number column.
            sizes?.forEach { size ->
                Row(modifier = Modifier.padding(bottom = 6.dp)) {
                    Spacer(Modifier.width(53.dp))
                    Text(
                        text = "${size.size} / ${size.weight}kg",
                        color = Color(0xFF6C757D),
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize
                    )
                }
            }
        }
    }
}
