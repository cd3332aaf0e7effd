// Stands in for network.chaintech:kmp-date-time-picker (not served by the registry here).
package network.chaintech.kmp_date_time_picker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import network.chaintech.kmp_date_time_picker.utils.SelectorProperties

/** Title row with the done label, then the wheels over the selector band. */
@Composable
internal fun WheelPickerFrame(
    modifier: Modifier,
    title: String,
    doneLabel: String,
    titleStyle: TextStyle,
    doneLabelStyle: TextStyle,
    height: Dp,
    rowCount: Int,
    selectorProperties: SelectorProperties,
    onDone: () -> Unit,
    wheels: @Composable RowScope.(rowHeight: Dp) -> Unit
) {
    val rowHeight = height / rowCount
    val shape = RoundedCornerShape(8.dp)
    Column(modifier = modifier) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = titleStyle, modifier = Modifier.weight(1f))
            Text(doneLabel, style = doneLabelStyle, modifier = Modifier.clickable(onClick = onDone).padding(8.dp))
        }
        Box(Modifier.fillMaxWidth().height(rowHeight * rowCount), contentAlignment = Alignment.Center) {
            Box(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(rowHeight)
                    .background(selectorProperties.color, shape).border(1.dp, selectorProperties.borderColor, shape)
            )
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { wheels(rowHeight) }
        }
    }
}

/**
 * One scrolling wheel. The middle row is the chosen one; it is reported through onIndex while
 * scrolling, and tapping a row scrolls it to the middle.
 */
@Composable
internal fun WheelColumn(
    items: List<String>,
    index: Int,
    rowCount: Int,
    rowHeight: Dp,
    textStyle: TextStyle,
    textColor: Color,
    modifier: Modifier,
    onIndex: (Int) -> Unit
) {
    val state = rememberLazyListState(index)
    val scope = rememberCoroutineScope()
    val rowPx = with(LocalDensity.current) { rowHeight.toPx() }
    val report by rememberUpdatedState(onIndex)
    val pad = rowCount / 2

    LaunchedEffect(state, items.size) {
        snapshotFlow { state.firstVisibleItemIndex + if (state.firstVisibleItemScrollOffset > rowPx / 2) 1 else 0 }
            .collect { report(it.coerceIn(0, items.lastIndex)) }
    }

    LazyColumn(
        modifier = modifier.height(rowHeight * rowCount),
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state)
    ) {
        // Blank rows above and below let the first and last items reach the middle.
        items(pad) { Spacer(Modifier.height(rowHeight)) }
        itemsIndexed(items) { i, text ->
            Box(
                Modifier.fillMaxWidth().height(rowHeight).clickable { scope.launch { state.animateScrollToItem(i) } },
                contentAlignment = Alignment.Center
            ) {
                Text(text, style = textStyle, color = if (i == index) textColor else Color.Gray)
            }
        }
        items(pad) { Spacer(Modifier.height(rowHeight)) }
    }
}

internal fun pad2(n: Int) = n.toString().padStart(2, '0')
