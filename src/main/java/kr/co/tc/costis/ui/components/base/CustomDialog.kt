/*
 * Shows a modal dialog with a title, a message and one or two text buttons. If onConfirm is given,
 * a cancel button and an 8dp spacer come before the confirm button. If it is null, only the
 * confirm-labelled button is shown, and it calls onCancel. Tapping outside or pressing back does
 * nothing, so the dialog closes only when the caller stops composing it in response to a button
 * callback.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The caller controls visibility: no internal state closes the dialog, which stays on screen as
 * long as this function is composed.
 */
@Composable
fun CustomDialog(
    title: String,
    message: String,
    onConfirm: (() -> Unit)? = null,
    onCancel: () -> Unit,
    confirmText: String = "확인",
    cancelText: String = "취소"
) {
    // Back presses and outside taps both reach onDismissRequest, so this empty handler ignores
    // them and leaves the buttons as the only way out.
    Dialog(onDismissRequest = { /* 외부 클릭 방지 */ }) {
        // The width is fixed at 280dp, while the height grows with the length of the title and
        // message.
        Surface(
            modifier = Modifier.width(280.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 4.dp
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title
                Text(
                    text = title,
                    fontSize = MaterialTheme.typography.displayMedium.fontSize,   // MD: 타이틀
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(bottom = 12.dp)
                )

                // Body
                Text(
                    text = message,
                    fontSize = MaterialTheme.typography.displaySmall.fontSize,    // SM: 본문
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(bottom = 24.dp)
                )

                // Buttons
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The two-button layout appears only with a confirm action. For example, a
                    // non-null onConfirm gives "취소" then "확인", each weighted to half the row after
                    // the 8dp gap.
                    if (onConfirm != null) {
                        TextButton(
                            onClick = onCancel,
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(
                                text = cancelText,
                                fontSize = MaterialTheme.typography.displaySmall.fontSize,
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                    }

                    // Without a confirm action the single button just closes the dialog
                    val onConfirmClick = remember(onConfirm, onCancel) {
                        { if (onConfirm != null) onConfirm() else onCancel() }
                    }
                    // With no cancel button before it, weight(1f) makes this single button fill
                    // the whole row.
                    TextButton(
                        onClick = onConfirmClick,
                        modifier = Modifier.weight(1f)
                    ) {
                        // The confirm label is bold and uses the tertiary colour, which sets it
                        // apart from the primary-coloured cancel label.
                        Text(
                            text = confirmText,
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.tertiary
                        )
                    }

                }
            }
        }
    }
}
