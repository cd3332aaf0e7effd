/*
 * Shows a horizontally scrolling row of fixed-size photo thumbnails loaded from Uris, and reports
 * the position and Uri of any thumbnail that is tapped. When an add callback is supplied, a tile
 * of the same size with a camera icon is placed after the photos. This lets the caller decide
 * whether adding is allowed at all.
 */
package kr.co.tc.costis.ui.components.base

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * 사진 썸네일 목록. onAddImageRequest가 있으면 끝에 추가 버튼을 둔다.
 */
@Composable
fun CustomImageRow(
    imageUris: List<Uri>,
    onImageClick: (index: Int, uri: Uri) -> Unit,
    onAddImageRequest: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // One shape instance is shared by clip and border on every tile, so each outline follows the
    // same 6dp rounded corners as the cropped image inside it.
    val shape = RoundedCornerShape(6.dp)
    LazyRow(
        modifier = modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // index is the position in imageUris, so the first photo reports onImageClick(0, uri) and
        // is described as 사진 1. An empty list shows only the add tile, or nothing at all when no
        // callback is given.
        itemsIndexed(imageUris) { index, uri ->
            AsyncImage(
                model = uri,
                contentDescription = "사진 ${index + 1}",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(80.dp)
                    .clip(shape)
                    .border(1.dp, Color.LightGray, shape)
                    .clickable { onImageClick(index, uri) }
            )
        }
        // A null callback hides the add tile entirely. The tile always comes after the last photo
        // because it is emitted after itemsIndexed.
        if (onAddImageRequest != null) {
            item {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(shape)
                        .border(1.dp, Color.LightGray, shape)
                        .clickable { onAddImageRequest() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Default.AddAPhoto, contentDescription = "사진 추가", tint = Color(0xFF6C757D))
                }
            }
        }
    }
}
