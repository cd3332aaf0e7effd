/*
 * Shows a scanner icon that pulses in opacity without stopping. Its tint reflects the scanner
 * connection state read from ZebraScannerReceiver while composing. The caller's modifier comes
 * first, and the fixed size, fade and padding are added after it.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.common.adapter.ZebraScannerReceiver

@Composable
fun QRImage(
    modifier: Modifier = Modifier
){
    // The transition is remembered, so the pulse continues across recompositions instead of
    // restarting.
    val infiniteTransition = rememberInfiniteTransition(label = "QRImageAnimation")
    // Green when the scanner is connected, red otherwise
    val color = if(ZebraScannerReceiver.isScannerConnected()) Color.Green else Color.Red
    // Alpha moves linearly from 0.3 to 1 over 700 ms (500 + 200), then reverses, so one full fade
    // cycle takes 1.4 s.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(500 + 200, delayMillis = 0, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),label = "AlphaAnimation"
    )
    // Padding comes after size, so the 16dp end padding sits inside the 36dp box and leaves 20dp
    // of width for the glyph.
    Icon(
        imageVector = Icons.Default.QrCodeScanner,
        contentDescription = "QR/Barcode Scan Icon",
        modifier = modifier.size(36.dp)
            .graphicsLayer(alpha = alpha)
            .padding(end = 16.dp),
        tint = color
    )
}
