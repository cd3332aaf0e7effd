/*
 * Draws one ship-schedule row: coil identifier, car number, row and column in fixed-width columns,
 * with size, weight and expected arrival on a second line. The widths and gaps must stay equal to
 * those in the ShipScheduleTab header, or the values drift away from their titles.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.data.model.ShipScheduleResponse

/**
 * 출하 예정 한 줄. 열 너비는 ShipScheduleTab 헤더(120 / 115 / 32 / 30dp)와 같다. 확인된 코일은 초록 배경.
 */
@Composable
fun ShipScheduleCard(schedule: ShipScheduleResponse) {
    // A null confirm_chk counts as 0, so only a positive value marks the row as confirmed.
    val confirmed = (schedule.confirm_chk ?: 0) > 0
    val valueSize = MaterialTheme.typography.displaySmall.fontSize

    // There is no clickable here, so schedule rows only display data.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (confirmed) Color(0xFFE6FFED) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Row {
            Box(Modifier.width(120.dp)) {
                // Both parts are trimmed, so prod_no "C1 " and prod_seq " 2" print as "C1-2".
                Text("${schedule.prod_no.trim()}-${schedule.prod_seq.trim()}", fontSize = valueSize, fontWeight = FontWeight.SemiBold)
            }
            // The 5dp, 25dp and 10dp spacers repeat the header gaps exactly.
            Spacer(Modifier.width(5.dp))
            Box(Modifier.width(115.dp)) { Text(schedule.full_car_no ?: "-", fontSize = valueSize) }
            Spacer(Modifier.width(25.dp))
            Box(Modifier.width(32.dp)) { Text(schedule.row_num ?: "-", fontSize = valueSize) }
            Spacer(Modifier.width(10.dp))
            Box(Modifier.width(30.dp)) { Text(schedule.col_num ?: "-", fontSize = valueSize) }
        }
        // A null weight or arrival prints "-". size is printed as it is.
        Text(
            text = "${schedule.size} / ${schedule.prod_weight ?: "-"}kg / ${schedule.formattedArrvPred ?: "-"}",
            color = Color(0xFF6C757D),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize
        )
    }
}
