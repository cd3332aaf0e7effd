/*
 * Draws a phone-style keypad with four rows of three equal-width buttons and sends each tap to one
 * of three callbacks. Each key's label is used both to pick the callback and to pick what is
 * drawn. "Del" and "Clear" are matched as strings in both places, so renaming either label means
 * changing every match.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NumberPad(
    onInput: (String) -> Unit,
    onDelete: () -> Unit,
    onClear: () -> Unit
) {
    // Rows appear top to bottom in this order. A digit key sends its own label, so tapping "7"
    // calls onInput("7").
    val keys = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf("Del", "0", "Clear")
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        keys.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With weight 1f on every button, the three buttons in a row share the full width
                // equally, whatever their labels.
                row.forEach { key ->
                    Button(
                        onClick = {
                            when (key){
                                "Del" -> onDelete()
                                "Clear" -> onClear()
                                else -> onInput(key)
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(70.dp),
                        shape = RectangleShape
                    ) {
                        // Del and Clear show icons instead of their label text. Every other key
                        // shows its label at 30sp.
                        when (key) {
                            "Del" -> Icon(imageVector = Icons.Default.Backspace, contentDescription = "삭제")
                            "Clear" -> Icon(imageVector = Icons.Default.RestartAlt, contentDescription = "초기화")
                            else -> Text(text = key, fontSize = 30.sp)
                        }
                    }
                }
            }
        }
    }
}
