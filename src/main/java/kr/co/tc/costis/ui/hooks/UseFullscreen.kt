/*
 * Opens a full-screen dialog with a swipeable image viewer whenever the model's state holds an
 * image index and a non-empty image list. Closing, deleting and swiping all call back into the
 * same model, so the state stays in step with what is on screen.
 */
package kr.co.tc.costis.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kr.co.tc.costis.ui.components.base.FullScreenImageSwipeViewer
import kr.co.tc.costis.ui.components.gvm

@Composable
fun UseFullscreen() {
    val model = gvm.current
    val uiState by model.state.collectAsState()
    val images = uiState.fullScreenImages
    val index = uiState.fullScreenImageIndex
    val deletable = uiState.isImageDeletable

    // A null index means the viewer is closed, and an empty list would leave the viewer with no
    // image to start on.
    if (index != null && images.isNotEmpty()) {
        // Because usePlatformDefaultWidth is false, the dialog can span the whole window. Back
        // press, an outside tap and the viewer's own close button all call hideFullScreenImage.
        Dialog(
            onDismissRequest = { model.hideFullScreenImage() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // onDelete is null unless the state allows deletion. Each swipe is written back
            // through setFullScreenImageIndex, so the stored index follows the visible image.
            FullScreenImageSwipeViewer(
                images = images,
                initialIndex = index,
                onClose = { model.hideFullScreenImage() },
                onDelete = if (deletable) model::removeImageAt else null,
                onIndexChange = model::setFullScreenImageIndex
            )
        }
    }
}
