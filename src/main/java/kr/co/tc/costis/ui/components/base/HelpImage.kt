/*
 * Draws the fixed help illustration at 120dp, with a spoken description for accessibility
 * services.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.R

@Composable
fun HelpImage() {
    Image(
        painter = painterResource(R.drawable.help),
        contentDescription = "도움말",
        modifier = Modifier.size(120.dp)
    )
}
