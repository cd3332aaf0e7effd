/*
 * Draws a text field with no floating label, so the label text appears only inside the placeholder
 * prompt. The caller owns the text through value and onValueChange. A flag switches the field to
 * masked password display.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun NoLabelNolinedTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isPassword: Boolean = false,
    modifier: Modifier = Modifier
) {

    // The caller's modifier sizes the outer Column, while the TextField builds its own fresh
    // Modifier chain, so caller padding wraps the 10 dp inner padding.
    Column(modifier = modifier.fillMaxWidth()) {

        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .height(55.dp),
            textStyle = MaterialTheme.typography.displaySmall,
            placeholder = {
                Text(
                    text = "${label}를 입력하세요.",
                    fontSize = MaterialTheme.typography.displaySmall.fontSize
                )
            },
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            shape = RectangleShape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorScheme.surface,
                unfocusedContainerColor = colorScheme.surface,
                disabledContainerColor = colorScheme.background,
                focusedIndicatorColor = Color(0xFFEBEBEB),
                unfocusedIndicatorColor = Color(0xFFEBEBEB),
                disabledIndicatorColor = Color.Gray
            )
        )
    }
}
