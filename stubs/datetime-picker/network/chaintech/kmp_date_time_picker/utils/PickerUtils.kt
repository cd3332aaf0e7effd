// Stands in for network.chaintech:kmp-date-time-picker (not served by the registry here).
package network.chaintech.kmp_date_time_picker.utils

import androidx.compose.ui.graphics.Color
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime

/**
 * Only the 12-hour format exists here, while the library also offers a 24-hour format.
 */
enum class TimeFormat { AM_PM }

/**
 * Only the bottom-sheet view exists here, while the library also offers a dialog view.
 */
enum class DateTimePickerView { BOTTOM_SHEET_VIEW }

// Band drawn behind the selected row.
data class SelectorProperties(val color: Color, val borderColor: Color)

object WheelPickerDefaults {
    fun selectorProperties(color: Color = Color.Transparent, borderColor: Color = Color.Transparent) =
        SelectorProperties(color, borderColor)
}

fun timeToString(time: LocalTime, format: String): String =
    time.toJavaLocalTime().format(DateTimeFormatter.ofPattern(format))
