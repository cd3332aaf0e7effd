/*
 * Calls onLoadMore when a lazy list's last visible item nears the end of the list, re-evaluated on
 * each layout change.
 */
package kr.co.tc.costis.ui.hooks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun <T> UseInfiniteScroll(
    list: List<T>,
    listState: LazyListState,
    buffer: Int = 5,
    onLoadMore: () -> Unit
) {
    // Keyed on list, so a new list restarts collection with its new size.
    LaunchedEffect(list, listState) {
        snapshotFlow {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // With nothing visible, last is 0; with buffer 5, a six-item list still triggers
            // onLoadMore.
            val last = lastVisibleItem?.index ?: 0
            last to list.size
        }
            .distinctUntilChanged()
            // Load more once the last visible item is within `buffer` items of the end
            .filter { (last, size) -> size > 0 && last >= size - 1 - buffer }
            .collectLatest {
                // Fires once for each distinct (last, size) pair that passes the filter.
                onLoadMore()
            }
    }
}
