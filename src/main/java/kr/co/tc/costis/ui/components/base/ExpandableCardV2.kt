/*
 * Draws a collapsible row: a 60dp header holding an optional 60dp-wide leading slot, weighted
 * header content and an arrow toggle, with a body shown only while the caller's expanded flag is
 * true. The card keeps no open/closed state of its own: an arrow tap only asks the caller to flip
 * expanded through onExpandChanged. A remembered flag lets onExpandFirstTime fire at most once
 * while the card stays in composition. Taps on the column outside the arrow go to onClick.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ExpandableCardV2(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null, // 일단 Leading Content 사용시 좌측 여백 60.dp 생김
    expanded: Boolean,
    onExpandChanged: () -> Unit,
    onExpandFirstTime: (() -> Unit)? = null,
    headerContent: @Composable RowScope.() -> Unit,
    expandedContent: @Composable ColumnScope.() -> Unit,
    onClick: (() -> Unit)? = null
) {
    // Seeded from expanded, so a card that starts open never fires onExpandFirstTime; the flag
    // survives recomposition but resets if the card leaves composition.
    var hasExpandedOnce by remember { mutableStateOf(expanded) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick?.invoke() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent?.let {
                Box(
                    modifier = Modifier.width(60.dp),
                    contentAlignment = Alignment.TopStart
                ) { leadingContent() }
            }

            // weight(1f) gives the header all width left after the leading box and arrow, which
            // pushes the arrow to the end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                headerContent()
            }

            Box(
                modifier = Modifier
                    .clickable {
                        // Inside this lambda, expanded is the value captured at the last
                        // composition, not any value onExpandChanged produces: false means this
                        // tap expands the card.
                        onExpandChanged()
                        // A collapse tap fails the first test. Setting the flag afterwards stops
                        // later expansions from firing the callback again. For example, closed →
                        // open fires it, then open → closed → open does not.
                        if(!expanded && !hasExpandedOnce) {
                            onExpandFirstTime?.invoke()
                            hasExpandedOnce =true
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Icon and label follow the caller's flag, so they change only after the caller
                // recomposes with the new value.
                val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
                val description = if (expanded) "접기" else "펼치기"
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // Collapsing removes the body from composition, so remembered state inside expandedContent
        // is dropped.
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                expandedContent()
            }
        }
    }
}
