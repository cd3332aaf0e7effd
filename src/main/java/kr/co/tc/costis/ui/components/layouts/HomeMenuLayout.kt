/*
 * Shows menu items as a vertical scrolling list: the first item is a full-width button, and the
 * rest are laid out two per row. Every button's click passes that item's route to onMenuClick. The
 * list lays out entries only as they scroll into view, with 10dp between rows and 10dp between the
 * two buttons in a row.
 */
package kr.co.tc.costis.ui.components.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.ui.components.base.MenuButton
import kr.co.tc.costis.viewmodel.MenuItem

/**
 * 홈 화면용 메뉴 레이아웃
 *
 * 행 단위로 grid를 만들고 이를 LazyColumn에 결합
 */
@Composable
fun HomeMenuLayout(
    menuItems: List<MenuItem>,
    onMenuClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.padding(horizontal = 12.dp,),
        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        reverseLayout = false
    ) {
        // 첫 번째 아이템은 전체 너비로 표시
        if (menuItems.isNotEmpty()) {
            // Destructuring is positional, so this depends on MenuItem's component order being
            // text, route, description, icon.
            val (firstText, firstRoute, firstDescription, firstIcon) = menuItems.first()
            item {
                MenuButton(
                    text = firstText,
                    onClick = { onMenuClick(firstRoute) },
                    description = firstDescription,
                    icon = firstIcon,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // 나머지 아이템을 두 개씩 가로로 배치
        val remainingItems = menuItems.drop(1)
        // With 5 items, the 4 remaining items become [[2,3],[4,5]]. With 4 items, they become
        // [[2,3],[4]]. An empty or single-item list yields no rows.
        val pairedItems = remainingItems.chunked(2)
        items(pairedItems.size) { index ->
            val pair = pairedItems[index]
            // Each pair of items becomes one lazy row, looked up by index.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                pair.forEach { item ->
                    val (text, route, description, icon) = item
                    // weight(1f) gives the two buttons in a row equal shares of the width.
                    MenuButton(
                        text = text,
                        onClick = { onMenuClick(route) },
                        description = description,
                        icon = icon,
                        modifier = Modifier.weight(1f)
                    )
                }
                // 홀수 개일 때 마지막 카드의 너비를 조정
                if (pair.size == 1) {
                    // A spacer with equal weight keeps a lone button at half width instead of
                    // stretching across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
