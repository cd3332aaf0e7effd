/*
 * Draws a full-width, 60 dp tall flat action bar that runs onClick when tapped. When an onCancel
 * callback is passed, the bar splits into two equal halves, submit on the left and a red cancel
 * half on the right; otherwise one box fills the whole width. The enabled flag greys out and
 * blocks only the submit action, never the cancel one.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun SubmitButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // A null onCancel is what selects the single-box layout, so callers get the split bar just by
    // passing a cancel callback.
    if (onCancel != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both boxes use weight(1f), so they share the row evenly: on a 360 dp wide row each
            // half gets 180 dp. When disabled, this half turns Gray, not the LightGray of the
            // single layout.
            Box(
                modifier = Modifier.weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = if (enabled) MaterialTheme.colorScheme.secondary else Color.Gray,
                        shape = RectangleShape
                    )
                    .clickable(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Its clickable takes no enabled argument, so cancel stays tappable even when enabled
            // is false.
            Box(
                modifier = Modifier.weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = Color.Red,
                        shape = RectangleShape
                    )
                    .clickable(onClick = onCancel),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "취소",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

    } else {
        // The single layout uses the primary color, while the split layout's submit half uses
        // secondary.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(
                    color = if (enabled) MaterialTheme.colorScheme.primary else Color.LightGray,
                    shape = RectangleShape
                )
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

}
