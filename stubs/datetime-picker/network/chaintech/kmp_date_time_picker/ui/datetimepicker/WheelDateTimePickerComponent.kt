// Stands in for network.chaintech:kmp-date-time-picker (not served by the registry here).
package network.chaintech.kmp_date_time_picker.ui.datetimepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import java.time.YearMonth
import kotlinx.datetime.LocalDateTime
import network.chaintech.kmp_date_time_picker.ui.WheelColumn
import network.chaintech.kmp_date_time_picker.ui.WheelPickerFrame
import network.chaintech.kmp_date_time_picker.ui.pad2
import network.chaintech.kmp_date_time_picker.utils.SelectorProperties

object WheelDateTimePickerComponent {

    /** Year / month / day / hour / minute wheels; the done label passes the chosen value on. */
    @Composable
    fun WheelDateTimePicker(
        modifier: Modifier,
        rowCount: Int,
        height: Dp,
        textStyle: TextStyle,
        textColor: Color,
        titleStyle: TextStyle,
        doneLabelStyle: TextStyle,
        title: String,
        doneLabel: String,
        selectorProperties: SelectorProperties,
        onDoneClick: (LocalDateTime) -> Unit,
        startDate: LocalDateTime,
    ) {
        var value by remember { mutableStateOf(startDate) }
        // Years run only five either side of startDate in this stub, while the library's picker
        // takes its year range as a parameter.
        val years = remember { (startDate.year - 5..startDate.year + 5).toList() }

        // A day past the end of the chosen month becomes its last day.
        fun set(y: Int = value.year, m: Int = value.monthNumber, d: Int = value.dayOfMonth, h: Int = value.hour, min: Int = value.minute) {
            value = LocalDateTime(y, m, d.coerceAtMost(YearMonth.of(y, m).lengthOfMonth()), h, min)
        }

        WheelPickerFrame(modifier, title, doneLabel, titleStyle, doneLabelStyle, height, rowCount, selectorProperties, { onDoneClick(value) }) { rowHeight ->
            val days = YearMonth.of(value.year, value.monthNumber).lengthOfMonth()
            val wheel = @Composable { items: List<String>, index: Int, onIndex: (Int) -> Unit ->
                WheelColumn(items, index, rowCount, rowHeight, textStyle, textColor, Modifier.weight(1f), onIndex)
            }
            wheel(years.map { it.toString() }, years.indexOf(value.year)) { set(y = years[it]) }
            wheel((1..12).map(::pad2), value.monthNumber - 1) { set(m = it + 1) }
            wheel((1..days).map(::pad2), value.dayOfMonth - 1) { set(d = it + 1) }
            wheel((0..23).map(::pad2), value.hour) { set(h = it) }
            wheel((0..59).map(::pad2), value.minute) { set(min = it) }
        }
    }
}
