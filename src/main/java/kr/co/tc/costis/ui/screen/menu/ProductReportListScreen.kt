/*
 * Shows the reports for one date and one manu line: a row with previous-day and next-day buttons
 * and a line dropdown, a divider, then either a scrolling list of report cards or an empty
 * placeholder. Everything shown comes from vm.state, and the screen changes nothing itself. Each
 * button, dropdown choice and card tap calls the view model, passing gvm where data is loaded, and
 * the view changes only when a new state is emitted. Opening a card hands the report to the view
 * model before moving to the detail route.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kr.co.tc.costis.common.utils.DateUtils
import kr.co.tc.costis.ui.components.base.AfterFilterDivider
import kr.co.tc.costis.ui.components.base.EmptyState
import kr.co.tc.costis.ui.components.base.FilterDropDown
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.non_reusable.ManuReportCard
import kr.co.tc.costis.viewmodel.menu.ProductReportViewModel

/**
 * Takes the view model from the caller instead of creating it, so its lifetime, and how long the
 * chosen date and line last, depend on where the caller got it.
 */
@Composable
fun ProductReportListScreen(
    vm: ProductReportViewModel,
) {
    // Used for both exits: back goes to "home" and a card tap goes to "product_report_item".
    val nav = nav.current
    // gvm is passed along with every view-model call on this screen that loads or changes data.
    val gvm = gvm.current
    // Every new state emitted by the view model recomposes the screen, so the date, line filter
    // and list follow it.
    val state = vm.state.collectAsState()

    // Keyed on Unit, so the line list loads once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // This is the screen's only call that fills manuLineList, the source of the dropdown's
        // options; date and line changes do not reload it from here.
        vm.searchManulineList(gvm)
    }
    // Back navigates forward to the "home" route instead of popping, so it goes to home even when
    // another screen opened this one.
    Scaffold(
        topBar = {
            TopBar(
                title = "제품검사관리",
                onBackClick = { nav.navigate("home") }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // 날짜 선택
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // SpaceBetween on the outer row keeps the date controls at the start and pushes
                // the dropdown to the end.
                Column {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 이전 날짜 버튼
                        Box(
                            modifier = Modifier
                                .size(32.dp, 24.dp)
                                .background(
                                    MaterialTheme.colorScheme.secondary,
                                    RoundedCornerShape(6.dp)
                                )
                                .clickable {
                                    // Reads state.value when clicked, not when composed, so
                                    // repeated taps step back one day at a time from the latest
                                    // date rather than from a stale one.
                                    val previousDate = DateUtils.minusDays(state.value.date, 1)
                                    // The screen does not hold the new date, so the label changes
                                    // only when the view model emits it. If two taps land before
                                    // that, both read the same date and both request the same
                                    // previous day.
                                    vm.updateDate(gvm, previousDate)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The clickable Box has no label of its own, so this
                            // contentDescription is what accessibility services announce for the
                            // button.
                            Icon(
                                imageVector = Icons.Default.ChevronLeft,
                                contentDescription = "이전 날짜",
                                modifier = Modifier.size(16.dp),
                                tint = Color.White
                            )
                        }
                        // Formatted again on each recomposition, so the label always matches the
                        // current state date.
                        val formattedDate: String = DateUtils.formatKoreanDate(state.value.date)
                        // Only the size of displaySmall is taken, which is 16.sp under BaseTheme;
                        // line height and font family come from the surrounding text style.
                        Text(
                            text = formattedDate,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = Color.DarkGray,
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // 다음 날짜 버튼
                        Box(
                            modifier = Modifier
                                .size(32.dp, 24.dp)
                                .background(
                                    MaterialTheme.colorScheme.secondary,
                                    RoundedCornerShape(6.dp)
                                )
                                .clickable {
                                    // Same as the previous-day button, one day forward from the
                                    // date current at click time.
                                    val nextDate = DateUtils.plusDays(state.value.date, 1)
                                    // Forwards the same way as the previous-day button, so the
                                    // same rule holds: the shown date moves only on a new state.
                                    vm.updateDate(gvm, nextDate)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.ChevronRight,
                                contentDescription = "다음 날짜",
                                modifier = Modifier.size(16.dp),
                                tint = Color.White
                            )
                        }
                    }
                }

                // 제조라인 필터링 드롭다운
                FilterDropDown(
                    selected = state.value.selectedManuLine,
                    options = state.value.manuLineList.map { it.manu_line },
                    onSelect = { manuLine ->
                        vm.updateManuLine(gvm, manuLine)
                    }
                )
            }

            // Sits outside the empty check, so it shows whether or not any reports exist.
            AfterFilterDivider()

            // 리스트 표시
            val reports = state.value.reports
            // One read of reports feeds both the empty check and the list items, so the two cannot
            // disagree within a single composition.
            val isEmpty = reports.isEmpty()

            // With no reports the list is not composed at all, and EmptyState is shown in its
            // place.
            if (isEmpty) {
                // Takes no arguments, so the same placeholder appears for any date or line that
                // has no reports.
                EmptyState()
            } else {
                // weight(1f) gives the list the height left under the date row and divider, so it
                // scrolls inside the Column instead of taking unbounded height.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The tapped report is handed to the view model before navigating, because the
                    // "product_report_item" route carries no argument identifying it.
                    itemsIndexed(reports) { index, response ->
                        ManuReportCard(
                            reportInfo = response,
                            onClick = {
                                vm.selectReport(response)
                                vm.searchProducts(response)
                                nav.navigate("product_report_item")
                            }
                        )
                    }
                }
            }
        }
    }
}
