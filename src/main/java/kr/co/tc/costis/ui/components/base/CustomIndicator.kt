/*
 * Draws a modal loading dialog with a spinner, a title and a message, and the user cannot close
 * it. It stays on screen for exactly as long as the caller keeps it in composition.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * 로딩 중 화면을 막는 표시. 닫기는 호출 쪽(gvm.hideLoading)이 한다.
 */
@Composable
fun CustomIndicator(title: String, message: String) {
    // The empty onDismissRequest and both dismiss flags set to false mean back presses and outside
    // taps do nothing. Removing this composable is the only way to hide it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The fixed 280dp width means long titles and messages wrap inside the card.
        Surface(modifier = Modifier.width(280.dp), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.background) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                Text(text = title, fontSize = MaterialTheme.typography.displayMedium.fontSize, fontWeight = FontWeight.SemiBold)
                // The message uses a smaller font and the onSurfaceVariant colour, so it reads as
                // secondary to the title.
                Text(text = message, fontSize = MaterialTheme.typography.displaySmall.fontSize, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
