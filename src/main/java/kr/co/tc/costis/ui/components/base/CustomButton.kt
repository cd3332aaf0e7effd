/*
 * Renders a Material 3 button whose shape and size are picked by CustomButtonType, with the label
 * in the theme's titleSmall style.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CustomButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: CustomButtonType = CustomButtonType.Primary,
    enabled: Boolean = true
) {

    // The local modifier shadows the parameter: if the caller left it at the default Modifier, the
    // button fills the width at 50dp high; any other modifier is used alone and must set its own
    // size.
    val (shape, modifier) =when (type) {
        CustomButtonType.Primary -> {
            NullableButtonStyle(MaterialTheme.shapes.extraSmall, (if(modifier != Modifier) modifier else Modifier.fillMaxWidth().height(50.dp)))
        }
    }

    // A null shape from the style falls back to the theme's medium shape.
    Button(onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape?: MaterialTheme.shapes.medium) {

        Text(text = text, style = MaterialTheme.typography.titleSmall)
    }


}
