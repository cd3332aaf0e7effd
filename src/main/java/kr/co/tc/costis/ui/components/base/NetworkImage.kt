/*
 * Loads an image from a URL with Coil and fades it in once loaded. It crops to fill the bounds
 * unless the caller passes another content scale.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun NetworkImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    // The request builder needs an Android Context, which is read from the current composition.
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true) // 로딩 시 부드러운 전환 효과
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
