/*
 * Draws CustomDialog from the shared UI state's dialog entry while its show flag is set; confirm
 * runs the entry's own callback, while cancel asks the model to hide it.
 */
package kr.co.tc.costis.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kr.co.tc.costis.ui.components.base.CustomDialog
import kr.co.tc.costis.ui.components.gvm

@Composable
fun UseDialog() {
    val model = gvm.current
    val state by model.state.collectAsState()

    state.dialog?.let {
        if (it.show) {
            CustomDialog(
                title = it.title,
                message = it.message,
                onConfirm = it.onConfirm,
                onCancel = { model.hideDialog() }
            )
        }
    }
}
