/*
 * Renders a one-row picker: a full-width list item shows a gray prompt built from label when
 * nothing is selected, or the current selection otherwise, with an underline and a trailing
 * chevron. Tapping the row asks the shared GlobalUIViewModel to open a bottom sheet listing items.
 * Picking an entry reports it through onSelected and then hides the sheet. The row keeps no state,
 * so the caller must store the chosen value and pass it back as selected.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

/**
 * An empty selected string is the only signal for "nothing chosen"; any other value is shown as
 * is.
 */
@Composable
fun SelectionList(
    label: String,
    selected: String,
    items: List<String>,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    globalUiViewModel: GlobalUIViewModel
) {
    ListItem(
        headlineContent = {
            if (selected.isEmpty()) {
                // Placeholder shown only while selected is empty; the label is put in front of a
                // fixed prompt suffix.
                Text(
                    text = "${label}을 선택하세요", // 기본 텍스트
                    color = Color.Gray, // 기본 텍스트 색상
                    fontSize = MaterialTheme.typography.displaySmall.fontSize // 큰 텍스트
                )
            } else {
                Text(
                    text = selected,
                    color = Color.Unspecified, // 기본 색상 (테마에 따라 자동 설정됨)
                    fontSize = MaterialTheme.typography.displaySmall.fontSize
                )
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 10.dp)
            .drawBehind {

                // 밑줄 추가
                val underlineThickness = 1.dp.toPx() // 선 두께
                // The line is stroked centred on y, so lifting it by half the thickness keeps it
                // inside the bounds; at 1dp and density 2 this is height minus 1px.
                val y = size.height - underlineThickness / 2 // Y 위치
                // Because drawBehind comes after the horizontal padding, the underline spans the
                // width minus 20dp, and because it comes before the vertical padding, it sits
                // below that padding.
                drawLine(
                    color = Color(0xFFEBEBEB), // 밑줄 색상
                    start = Offset(0f, y), // 시작 좌표
                    end = Offset(size.width, y), // 끝 좌표
                    strokeWidth = underlineThickness // 선 두께
                )
            }
            .clickable{
                // The lambda becomes the sheet content, so items and onSelected are the values
                // captured at the moment of the tap.
                globalUiViewModel.showBottomSheet {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .background(MaterialTheme.colorScheme.surface),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // One row per entry in list order; duplicates each get a row, and an empty
                        // list leaves only the spacer.
                        items.forEach { option ->
                            ListItem(
                                headlineContent = {
                                    Text(
                                        text = option,
                                        color = Color.Unspecified,
                                        fontSize = MaterialTheme.typography.displaySmall.fontSize
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable{
                                        // The choice is reported before the sheet is closed.
                                        onSelected(option)
                                        globalUiViewModel.hideBottomSheet()
                                    }
                                    .padding(vertical = 4.dp)
                            )
                        }
                    }
                }
            }
            .padding(vertical = 4.dp),
        trailingContent = {
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = "Dropdown",
            )
        }
    )
}
