/*
 * Wraps content in a full-width Material 3 card that stacks its children in a column spaced 10dp
 * apart. The compact flag chooses between a flat card with square corners and no padding, and the
 * default card shape with 4dp elevation and 12dp padding.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CustomCard(
    compact : Boolean = false,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = Color(0xFFFDFEFF)),
    content: @Composable () -> Unit
) {

    // The card is always clickable; with a null onClick, a tap runs an empty action.
    Card(
        onClick = { onClick?.invoke() },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = if (compact) RoundedCornerShape(0.dp) else CardDefaults.shape,
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = if (compact) 0.dp else 4.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.fillMaxWidth().
                then(if (!compact) Modifier.padding(12.dp) else Modifier)
        ) {
            content()
        }
    }

}
