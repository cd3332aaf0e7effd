package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Both lambdas capture nothing, so each is a single instance reused wherever it is placed.
 */
internal object `ComposableSingletons$DateTimeWheelPickerKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // A 50dp-wide, 4dp-thick divider clipped to a circle and set 8dp below the top. Its opaque
        // colour is fixed and ignores the theme.
        HorizontalDivider(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .width(50.dp)
                    .clip(CircleShape),
            thickness = 4.dp,
            color = Color(0xFFE8E4E4),
        )
    }

    /**
     * The RowScope receiver lets this label fill a row-content slot. The transparent background
     * leaves the container's colour showing.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "Show Time Picker",
            modifier =
                Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 12.dp, vertical = 12.dp),
            fontSize = 16.sp,
        )
    }
}
