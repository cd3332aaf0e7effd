/*
 * Shows a button that opens a wheel time picker as a bottom sheet and prints the chosen time below
 * the button. Two remembered state values drive it: the button sets the visibility flag, and the
 * picker's dismiss or done callback clears it again. On Done, the picked time is first formatted
 * into a 12-hour string and stored, and only then is the sheet hidden. The text under the button
 * is recomposed from that stored string.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import network.chaintech.kmp_date_time_picker.ui.timepicker.WheelTimePickerView
import network.chaintech.kmp_date_time_picker.utils.DateTimePickerView
import network.chaintech.kmp_date_time_picker.utils.TimeFormat
import network.chaintech.kmp_date_time_picker.utils.WheelPickerDefaults
import network.chaintech.kmp_date_time_picker.utils.timeToString

@Composable
fun WheelTimePickerBottomSheet() {

    // Visibility flag for the sheet: the button sets it to true, and both picker callbacks set it
    // to false. The remember call keeps its value across recompositions, but not across a
    // configuration change.
    var showTimePicker by remember { mutableStateOf(false) }
    // Holds the last confirmed time as display text. It starts empty, so nothing shows under the
    // button until the first Done.
    var selectedTime by remember { mutableStateOf("") }

    // The picker is shown as a bottom sheet only while showTimePicker is set
    if (showTimePicker) {
        // Inside this branch the flag is always true when it is passed in. Hiding the sheet
        // therefore depends on the callbacks resetting the flag, which drops this call from
        // composition. The wheel shows five rows within 170 dp, in AM/PM mode.
        WheelTimePickerView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp, bottom = 26.dp),
            showTimePicker = showTimePicker,
            titleStyle = TextStyle( // Title Style
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333)
            ),
            doneLabelStyle = TextStyle( // Done Label Style
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                color = Color(0xFF007AFF)
            ),
            textColor = Color(0xFF007AFF),

            timeFormat = TimeFormat.AM_PM,
            height = 170.dp,
            rowCount = 5,
            textStyle = TextStyle( // Text Style for every item
                fontWeight = FontWeight.W600
            ),
            selectorProperties = WheelPickerDefaults.selectorProperties(
                borderColor = Color.LightGray
            ),
            dateTimePickerView = DateTimePickerView.BOTTOM_SHEET_VIEW,
            shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
            dragHandle = {
                HorizontalDivider(
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .width(50.dp)
                            .clip(CircleShape),
                    thickness = 4.dp,
                    color = Color(0xFFE8E4E4),
                )
            },
            onDismiss = { showTimePicker = false },
            onDoneClick = { newTime ->
                selectedTime = timeToString(newTime, "hh:mm a")
                showTimePicker = false
            }
        )
    }

    // Fills the whole screen with the theme background, so the button and label sit on a full-size
    // surface.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Centres the button and the time label on both axes within the surface.
        Column(
            modifier = Modifier.fillMaxSize().height(200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Setting the flag recomposes this function and brings the picker branch above into
            // composition.
            Button(
                onClick = { showTimePicker = true },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF007AFF)
                )
            ) {
                // The label is padded by 12 dp on every side, which enlarges the button beyond its
                // default content size.
                Text(
                    text = "Show Time Picker",
                    modifier =
                        Modifier
                            .background(Color.Transparent)
                            .padding(horizontal = 12.dp, vertical = 12.dp),
                    fontSize = 16.sp,
                )
            }
            // Shows the string stored by onDoneClick. Under the hh:mm a pattern, a pick of 14:05
            // would read 02:05 PM.
            Text(
                text = selectedTime,
                modifier = Modifier,
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
        }
    }

}
