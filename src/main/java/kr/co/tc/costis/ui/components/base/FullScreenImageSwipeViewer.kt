/*
 * Shows a list of image URIs full screen on a black background, swiping horizontally between them
 * and reporting the visible page index through onIndexChange. The caller owns the list: delete
 * only reports the current index, and the viewer redraws from whatever list it gets next. An empty
 * list makes it ask to be closed instead of drawing anything.
 */
package kr.co.tc.costis.ui.components.base

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@Composable
fun FullScreenImageSwipeViewer(
    images: List<Uri>,
    initialIndex: Int,
    onClose: () -> Unit,
    onDelete: ((Int) -> Unit)? = null,
    onIndexChange: (Int) -> Unit
) {

    // Returns before the pager state is created, so an empty list never reaches HorizontalPager;
    // for example, deleting the last image leads the next composition here, which calls onClose
    // once.
    if (images.isEmpty()) {
        LaunchedEffect(Unit) {
            onClose()   // 표시할 이미지가 없으면 뷰어 닫기
        }
        return
    }

    // initialPage is read only when the state is first remembered, so a later change to
    // initialIndex does not move the pager.
    val pagerState = rememberPagerState(initialPage = initialIndex)
    val coroutineScope = rememberCoroutineScope()

    // 초기 상태 전파용
    LaunchedEffect(Unit) {
        onIndexChange(initialIndex)
    }

    // This also runs on first composition, so at start onIndexChange can get initialIndex from
    // both effects; after that it runs whenever currentPage changes.
    LaunchedEffect(pagerState.currentPage) {
        onIndexChange(pagerState.currentPage)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalPager(
            count = images.size,
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            val imageUri = images[page]
            Image(
                painter = rememberAsyncImagePainter(imageUri),
                contentDescription = null,
                contentScale = ContentScale.Fit, // 원본 비율 유지
                modifier = Modifier.fillMaxSize()
            )
        }

        // Shown only when onDelete is given; it passes the page visible at click time, e.g. 2
        // while the third image is showing.
        onDelete?.let { deleteFn ->
            IconButton(
                onClick = {
                    val currentPage = pagerState.currentPage
                    deleteFn(currentPage)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .background(Color.Red)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    tint = Color.White,
                )
            }
        }

        // Always shown at the top left, opposite the optional delete button.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
                .background(Color.Red)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                tint = Color.White,
            )
        }
    }
}
