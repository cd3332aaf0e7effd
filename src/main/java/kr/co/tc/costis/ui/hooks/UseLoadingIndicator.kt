/*
 * Shows a CustomIndicator with the loading title and message while the model state holds a loading
 * entry.
 */
package kr.co.tc.costis.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kr.co.tc.costis.ui.components.base.CustomIndicator
import kr.co.tc.costis.ui.components.gvm

@Composable
fun UseLoadingIndicator() {
    val model = gvm.current
    val state by model.state.collectAsState()
    val loading = state.loading

    // The indicator stays hidden when the loading entry is null or its show flag is false.
    if (loading != null && loading.show) {
        CustomIndicator(title = loading.title, message = loading.message)
    }
}
