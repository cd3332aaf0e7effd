/*
 * Renders a full-width card made of a header row and, while expanded, a body aligned under the
 * header text. Expansion is either controlled by the caller through isExpandedExternal or held in
 * remembered internal state seeded from initiallyExpanded. The toggle button reports every new
 * value to onExpandChange in both modes. A second remembered flag makes onExpandFirstTime fire at
 * most once while this composable stays in the composition.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * 확장 가능한 카드 컴포넌트
 *
 * @param icon 헤더에 표시할 아이콘
 * @param iconColor 아이콘 색상
 * @param isExpandedExternal 확장 여부 (외부에서 제어)
 * @param onExpandChange 확장 상태 변경 콜백
 * @param initiallyExpanded 초기 확장 상태
 * @param onExpandFirstTime 최초로 확장될 때만 호출되는 콜백
 * @param headerContent 헤더 영역에 표시할 컨텐츠
 * @param expandedContent 확장 시 표시할 컨텐츠
 * @param backgroundColor 배경색
 * @param onClick 카드 클릭 시 호출될 콜백
 */
@Composable
fun ExpandableCard(
    icon: ImageVector? = null,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
    isExpandedExternal: Boolean? = null,
    onExpandChange: ((Boolean) -> Unit)? = null,
    initiallyExpanded: Boolean = false,
    onExpandFirstTime: (() -> Unit)? = null,
    headerContent: @Composable RowScope.() -> Unit,
    expandedContent: @Composable ColumnScope.() -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    onClick: (() -> Unit)? = null
) {
    // The remember block has no keys, so later changes to initiallyExpanded are ignored. This
    // state drives the card only while isExpandedExternal is null.
    var internalExpanded by remember { mutableStateOf(initiallyExpanded) }
    // A non-null external value always wins; for example, external false with internal true shows
    // the card collapsed.
    val actualExpanded = isExpandedExternal ?: internalExpanded
    
    // Seeded with initiallyExpanded so a card that starts open never fires onExpandFirstTime. For
    // example, with initiallyExpanded true, a first tap collapses the card, and a second tap
    // expands it without the callback.
    var hasExpandedBefore by remember { mutableStateOf(initiallyExpanded) }

    // The clickable modifier comes after padding, so only the area inside the 12dp padding
    // responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(12.dp)
            .clickable { onClick?.invoke() }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 아이콘 영역
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                // The 40dp box is laid out even when icon is null, which keeps header content at
                // the same horizontal offset across cards.
                icon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }

            // 헤더 컨텐츠
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                headerContent()
            }

            // 확장/축소 버튼
            IconButton(
                onClick = {
                    val newValue = !actualExpanded
                    onExpandChange?.invoke(newValue)
                    if (isExpandedExternal == null) {
                        // In controlled mode the card only changes when the caller passes back the
                        // new value through isExpandedExternal.
                        internalExpanded = newValue
                    }
                    
                    // 최초 확장 시에만 콜백 호출
                    if (newValue && !hasExpandedBefore) {
                        // In controlled mode this fires on the tap that requests expansion, even
                        // if the caller never applies it.
                        onExpandFirstTime?.invoke()
                        hasExpandedBefore = true
                    }
                }
            ) {
                // The icon and its content description follow the displayed state, not the value
                // just requested.
                Icon(
                    imageVector = if (actualExpanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = if (actualExpanded) "접기" else "펼치기",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // 확장 컨텐츠
        if (actualExpanded) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // This width matches the 40dp icon box, so the expanded content lines up with the
                // header content.
                Spacer(modifier = Modifier.width(40.dp))
                Column(modifier = Modifier.weight(1f)) {
                    expandedContent()
                }
            }
        }
    }
}
