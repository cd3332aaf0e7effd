/*
 * Shows a labelled date-time field that opens a wheel date-time picker in a bottom sheet when
 * tapped. The bottom sheet is shown and hidden through the object from gvm.current. The picker
 * works in kotlinx.datetime, while callers see java.time, so values are converted on the way in
 * and on the way out. The block keeps no state of its own, so the caller must pass the chosen
 * value back as time for the shown text to change.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime
import kr.co.tc.costis.ui.components.gvm
import network.chaintech.kmp_date_time_picker.ui.datetimepicker.WheelDateTimePickerComponent
import network.chaintech.kmp_date_time_picker.utils.WheelPickerDefaults

@Composable
fun LabeledDateTimeSelectorBlock(
    label: String,
    time: LocalDateTime?,
    onDateTimeSelected: (LocalDateTime) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only showBottomSheet and hideBottomSheet are used from this object, to open and close the
    // sheet around the picker.
    val viewModel = gvm.current

    // HH is the 24-hour clock and is zero-padded, so 9:05 in the evening shows as 21:05 and 9:05
    // in the morning as 09:05.
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Every tap calls this, so the sheet content is built fresh each time with the
                // current time argument.
                viewModel.showBottomSheet {
                    // The elvis operator binds more loosely than the call chain, so the whole
                    // Clock.System.now().toLocalDateTime(...) chain is the fallback when time is
                    // null. That fallback reads the current time in the device's default zone.
                    val today = time?.toKotlinLocalDateTime() ?: Clock.System.now()
                        .toLocalDateTime(TimeZone.currentSystemDefault())

                    val titleStyle = TextStyle(
                        fontSize = MaterialTheme.typography.displayLarge.fontSize,
                        color = Color(0xFF333333)
                    )
                    val doneLabelStyle = TextStyle(
                        fontSize = MaterialTheme.typography.displayMedium.fontSize,
                        color = Color(0xFF007AFF)
                    )

                    // Five rows are shown, and the wheel starts at today.
                    WheelDateTimePickerComponent.WheelDateTimePicker(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 22.dp, bottom = 26.dp),
                        rowCount = 5,
                        height = 250.dp,
                        textStyle = TextStyle(
                            fontWeight = FontWeight.SemiBold
                        ),
                        textColor = Color(0xFF007AFF),
                        titleStyle = titleStyle,
                        doneLabelStyle = doneLabelStyle,
                        title = "날짜와 시간을 선택하세요.",
                        doneLabel = "완료",
                        selectorProperties = WheelPickerDefaults.selectorProperties(
                            color = Color.LightGray
                        ),
                        onDoneClick = {
                            // WheelDateTimePicker의 결과를 java.time.LocalDateTime으로 변환하여 콜백
                            onDateTimeSelected(it.toJavaLocalDateTime())
                            viewModel.hideBottomSheet()
                        },
                        startDate = today,
                    )
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label always shows, whether or not a value is set.
        Text(
            text = label,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            color = Color(0xFF6C757D),
            fontWeight = FontWeight.Medium
        )
        // A null time shows a prompt built from label in gray. A set time shows formatted in the
        // darker color.
        Text(
            text = time?.format(dateTimeFormatter) ?: "${label}을 선택하세요",
            fontSize = MaterialTheme.typography.titleMedium.fontSize,
            fontWeight = FontWeight.Medium,
            color = if (time == null) Color.Gray else Color(0xFF343A40),
            modifier = Modifier.padding(vertical = 8.dp)
        )
        // The divider runs under the value as a field underline.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline
        )
    }
}
