/*
 * Shows a date string between two arrow buttons that step it one day back or forward through
 * DateUtils. It keeps no state: each tap hands the new string to onValueChange, and the shown date
 * changes only when the caller passes it back as date.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.common.utils.DateUtils

/**
 * 날짜 선택 필터 컴포넌트
 *
 * @param date 현재 선택된 날짜
 * @param onValueChange 날짜 변경 시 콜백
 * @param modifier 컴포넌트의 외관을 수정하기 위한 Modifier
 * @param buttonShape 버튼 모양 (기본값: MaterialTheme.shapes.small, 현재 적용되지 않음)
 */
@Composable
fun FilterDateSelector(
    date: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    buttonShape: Shape = MaterialTheme.shapes.small,
) {
    // fillMaxWidth with Center arrangement puts the arrow–date–arrow group in the middle of the
    // available width rather than at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The previous day is computed from the date captured at this composition, so taps made
        // before the caller recomposes each send the same value.
        IconButton(
            onClick = { onValueChange(DateUtils.minusDays(date, 1)) },
            modifier = Modifier.size(36.dp)
        ) {
            // Neither chevron sets a tint, so Icon uses the ambient content colour.
            Icon(
                imageVector = Icons.Filled.ChevronLeft,
                contentDescription = "Dropdown",
            )
        }

        // This matches the 20.dp spacer after the text, so the date stays evenly spaced between
        // the arrows.
        Spacer(Modifier.width(20.dp))

        // Only the font size is taken from displaySmall; the weight is set to Medium here and no
        // other part of that style is applied.
        Text(
            text = date,
            fontSize = MaterialTheme.typography.displaySmall.fontSize,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.width(20.dp))

        // Mirrors the left button, adding one day through DateUtils.plusDays.
        IconButton(
            onClick = { onValueChange(DateUtils.plusDays(date, 1)) },
            modifier = Modifier.size(36.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = "Dropdown",
            )
        }
    }
}
