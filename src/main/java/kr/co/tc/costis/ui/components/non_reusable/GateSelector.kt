/*
 * Lays out one equal-width button per gate in a single row. The button whose text equals
 * selectedGate is highlighted, and taps are reported through onGateSelected. The caller owns the
 * selection and must pass the new value back for the highlight to move.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 게이트 선택 버튼 줄. selectedGate가 ""이면 선택 없음.
 */
@Composable
fun GateSelector(gates: List<String>, selectedGate: String, onGateSelected: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Matching is by exact string equality, so "" matches no gate and leaves every button
        // unselected. An empty gate list draws an empty row.
        gates.forEach { gate ->
            val selected = gate == selectedGate
            // weight(1f) splits the width evenly; with two gates, each takes half of what remains
            // after the 8dp gap. clip comes before background and clickable, so both the fill and
            // the ripple follow the rounded corners.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
                    .clickable { onGateSelected(gate) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = gate,
                    color = if (selected) Color.White else Color(0xFF343A40),
                    fontSize = MaterialTheme.typography.displaySmall.fontSize,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
