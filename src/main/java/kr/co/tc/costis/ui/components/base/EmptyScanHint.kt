/*
 * Draws a full-size, centered hint column (the HelpImage graphic, a large message, and a rounded
 * grey label that runs an optional callback when tapped).
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * When onClick is null, the label is still clickable but a tap does nothing.
 */
@Composable
fun EmptyScanHint(message: String, onClick: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HelpImage()

        // Only the font size is taken from displayMedium; the rest of that style is not applied.
        Text(
            text = message,
            fontSize = MaterialTheme.typography.displayMedium.fontSize
        )

        Spacer(Modifier.height(12.dp))

        // Clip comes before background, so the grey fill gets rounded corners; clickable comes
        // before padding, so the 16dp-by-8dp padding is also tappable.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFFF0F0F0)).clickable { onClick?.invoke() }
                .padding(16.dp, 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "도움말 보기",
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
        }

        // Arrangement.Center also counts this spacer, so the visible content sits 12dp above true
        // center.
        Spacer(Modifier.height(24.dp))
    }
}
