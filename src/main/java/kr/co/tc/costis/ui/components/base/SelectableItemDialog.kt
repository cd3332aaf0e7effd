/*
 * Shows a titled modal list for any item type. itemContent turns each item into a label, and the
 * tapped item is handed back through onItemSelected. The dialog holds no state of its own, so it
 * stays open until the caller stops composing it in response to onItemSelected or onDismiss. An
 * empty list shows just the title and the cancel button.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * 여러 항목 중 하나를 고르는 대화상자. 항목을 누르면 onItemSelected, 바깥/취소는 onDismiss.
 */
@Composable
fun <T> SelectableItemDialog(
    items: List<T>,
    title: String,
    onDismiss: () -> Unit,
    onItemSelected: (T) -> Unit,
    itemContent: (T) -> String
) {
    // Back presses and outside taps go to onDismiss, the same callback the 취소 button uses.
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = Modifier.width(300.dp), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.background) {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                Text(
                    text = title,
                    fontSize = MaterialTheme.typography.displayMedium.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                // The list is capped at 360dp and scrolls beyond that, so a long list cannot push
                // the cancel button out of the dialog.
                LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                    // Each row is clickable across its full width. The padding comes after
                    // clickable, so the 12dp gaps above and below the text also count as touch
                    // area.
                    items(items) { item ->
                        Text(
                            text = itemContent(item),
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onItemSelected(item) }
                                .padding(vertical = 12.dp)
                        )
                        // A divider follows every item, including the last one, so the list ends
                        // with a line above the cancel button.
                        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                    }
                }
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text(text = "취소", fontSize = MaterialTheme.typography.displaySmall.fontSize)
                }
            }
        }
    }
}
