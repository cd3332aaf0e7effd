// Stands in for network.chaintech:kmp-date-time-picker (not served by the registry here).
package network.chaintech.kmp_date_time_picker.ui.timepicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import network.chaintech.kmp_date_time_picker.ui.WheelColumn
import network.chaintech.kmp_date_time_picker.ui.WheelPickerFrame
import network.chaintech.kmp_date_time_picker.ui.pad2
import network.chaintech.kmp_date_time_picker.utils.DateTimePickerView
import network.chaintech.kmp_date_time_picker.utils.SelectorProperties
import network.chaintech.kmp_date_time_picker.utils.TimeFormat

/** Hour (1-12) / minute / AM-PM wheels in a bottom sheet, starting at the current time. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WheelTimePickerView(
    modifier: Modifier,
    showTimePicker: Boolean,
    titleStyle: TextStyle,
    doneLabelStyle: TextStyle,
    textColor: Color,
    timeFormat: TimeFormat,
    height: Dp,
    rowCount: Int,
    textStyle: TextStyle,
    selectorProperties: SelectorProperties,
    dateTimePickerView: DateTimePickerView,
    shape: Shape,
    dragHandle: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onDoneClick: (LocalTime) -> Unit,
) {
    if (!showTimePicker) return
    var time by remember {
        // The wheels always start at the current local time here, while the library's time picker
        // accepts a start time from the caller.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        mutableStateOf(LocalTime(now.hour, now.minute))
    }
    when (dateTimePickerView) {
        DateTimePickerView.BOTTOM_SHEET_VIEW -> ModalBottomSheet(onDismissRequest = onDismiss, shape = shape, dragHandle = dragHandle) {
            // The title and done label are fixed strings in this stub, while the library lets the
            // caller pass both.
            WheelPickerFrame(modifier, "Select Time", "Done", titleStyle, doneLabelStyle, height, rowCount, selectorProperties, { onDoneClick(time) }) { rowHeight ->
                val wheel = @Composable { items: List<String>, index: Int, onIndex: (Int) -> Unit ->
                    WheelColumn(items, index, rowCount, rowHeight, textStyle, textColor, Modifier.weight(1f), onIndex)
                }
                when (timeFormat) {
                    TimeFormat.AM_PM -> {
                        wheel((1..12).map(::pad2), (time.hour + 11) % 12) { time = LocalTime((it + 1) % 12 + time.hour / 12 * 12, time.minute) }
                        wheel((0..59).map(::pad2), time.minute) { time = LocalTime(time.hour, it) }
                        wheel(listOf("AM", "PM"), time.hour / 12) { time = LocalTime(time.hour % 12 + it * 12, time.minute) }
                    }
                }
            }
        }
    }
}
