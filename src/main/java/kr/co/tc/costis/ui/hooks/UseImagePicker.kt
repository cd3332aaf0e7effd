/*
 * Returns a function that opens the system picker for several images and sends the chosen URIs to
 * the callback given on that call. The callback is kept in remembered state, because the
 * launcher's result handler is created only once.
 */
package kr.co.tc.costis.ui.hooks

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun UseImagePicker(): (onResult: (List<Uri>) -> Unit) -> Unit {
    val onResultState = remember { mutableStateOf<((List<Uri>) -> Unit)?>(null) }
    // Through this state, the result lambda reads the callback from the latest recomposition.
    val onResultUpdated = rememberUpdatedState(onResultState.value)

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents(),
        onResult = { uris: List<Uri> ->
            onResultUpdated.value?.invoke(uris)
        }
    )

    // The callback is stored before the picker launches. If the picker is cancelled,
    // GetMultipleContents returns an empty list, and that list is still passed on.
    return { callback ->
        onResultState.value = callback
        launcher.launch("image/*")
    }
}
