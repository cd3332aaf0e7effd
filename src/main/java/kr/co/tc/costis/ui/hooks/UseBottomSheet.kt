/*
 * Shows a modal bottom sheet while the shared UI state from gvm.current has bottomSheet.show set,
 * drawing its content lambda inside. A one-shot effect animates it open; dismissal animates it
 * closed before the model clears the entry.
 */
package kr.co.tc.costis.ui.hooks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import kr.co.tc.costis.ui.components.gvm

@Composable
fun UseBottomSheet() {
    val model = gvm.current

    val state by model.state.collectAsState()
    // Without a partial stop, show() and hide() move only between fully expanded and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    if (state.bottomSheet?.show == true) {
        ModalBottomSheet(
            onDismissRequest = {
                // Animate the sheet away first, then clear it from the shared UI state
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    model.hideBottomSheet()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetState = sheetState
        ) {
            state.bottomSheet?.content?.invoke()
        }

        // Keyed on Unit, this runs each time the branch enters composition, so every new show
        // replays the open animation.
        LaunchedEffect(Unit) {
            sheetState.show()
        }
    }
}
