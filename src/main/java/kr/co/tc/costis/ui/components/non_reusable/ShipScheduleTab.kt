/*
 * Builds the ship-schedule tab: drop-downs for gate, assignment and date type, a day stepper, then
 * a header and a scrolling list of schedule cards. All filter values, the date and the results are
 * read from the view model's state flow. Every change goes back through a view model call that
 * also receives the global VM, and the tab redraws when new state is collected. A null result list
 * draws nothing, an empty one shows EmptyState, and tapping the 차량번호 header asks the view model to
 * sort.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.common.utils.DateUtils
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.base.AfterFilterDivider
import kr.co.tc.costis.ui.components.base.EmptyState
import kr.co.tc.costis.ui.components.base.FilterDropDown
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel

/**
 * Keeps no local state. Filters, date and results all come from vm.state, and each time the tab
 * enters composition again, its LaunchedEffect(Unit) starts a fresh initial search.
 */
@Composable
fun ShipScheduleTab(vm: StockManagementViewModel) {
    // Every VM call below passes this global VM along with the filter values.
    val globalVm = gvm.current  // 전역 VM
    // collectAsState turns the state flow into Compose state, so every new state value recomposes
    // this tab. Because of the by delegate, each read of state below, including those inside click
    // lambdas, sees the value current at the moment of reading.
    val state by vm.state.collectAsState()

    // 초기 출하배정 조회
    LaunchedEffect(Unit) {
        // Runs once when the tab enters composition, using the filter values held in state at that
        // moment. Later filter and date changes trigger their own VM calls instead of re-running
        // this block.
        vm.searchShipSchedule(
            state.filteredGate, state.date, state.filteredDateGubn, state.filteredScheduleGubn, globalVm
        )
    }

    // Filters sit in one padded column with 10dp between the two rows; the results below are
    // outside this column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // 1. 게이트선택 + 배정여부
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 게이트 리스트(All + gateList)
            val allGates = listOf("전체") + (vm.gateList ?: emptyList())
            // "전체" is always the first option. A null gateList leaves "전체" as the only choice.
            FilterDropDown(
                selected = state.filteredGate,
                options = allGates,
                onSelect = {
                    vm.filterGate(globalVm, it)
                }
            )

            // 배정여부
            FilterDropDown(
                selected = state.filteredScheduleGubn,
                options = listOf("전체", "배정", "미배정"),
                onSelect = {
                    vm.filterScheduleGubn(globalVm, it)
                }
            )
        }

        // 2. 지시일자/출하예정
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With an empty filteredDateGubn, FilterDropDown falls back to its first option, so
            // the label reads 전체 until a value is chosen. The same holds for the gate and
            // assignment drop-downs above.
            FilterDropDown(
                selected = state.filteredDateGubn,
                options = listOf("전체", "지시일자", "출하예정"),
                onSelect = { vm.filterDateGubn(globalVm, it)}
            )

            // 3. 날짜 이동
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Previous-day button. size comes first, then background, then clickable, so the
                // rounded 32x24dp fill is exactly the touch target.
                Box(
                    modifier = Modifier
                        .size(32.dp, 24.dp)
                        .background(
                            color = MaterialTheme.colorScheme.secondary,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .clickable {
                            // Reading the delegated state inside the click lambda gets the current
                            // date when tapped, not the date from when the lambda was built.
                            // Stepping back from the 1st gives the previous month's last day only
                            // if DateUtils handles month rollover.
                            val prev = DateUtils.minusDays(state.date, 1)
                            // The new date is handed to the VM, not stored here. The label in the
                            // middle changes only once the VM publishes a state with that date.
                            vm.updateDate(globalVm, prev)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The 16dp icon is centred inside the 24dp-high box by contentAlignment.
                    Icon(
                        imageVector = Icons.Default.ChevronLeft,
                        contentDescription = "이전 날짜",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }

                // Shows the same state.date that the arrow buttons step from, so the label and the
                // search date stay in step.
                Text(
                    text = DateUtils.formatKoreanDate(state.date),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color.DarkGray,
                    fontSize = MaterialTheme.typography.displaySmall.fontSize,
                    fontWeight = FontWeight.SemiBold
                )

                // Next-day button, built like the previous-day box so both arrows have the same
                // size, fill and touch area.
                Box(
                    modifier = Modifier
                        .size(32.dp, 24.dp)
                        .background(
                            color = MaterialTheme.colorScheme.secondary,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .clickable {
                            // Same as the previous-day button. Each tap moves one day from the
                            // date currently held in state.
                            val next = DateUtils.plusDays(state.date, 1)
                            // DateUtils does all the date arithmetic and formatting. This tab only
                            // passes state.date on, so its format is whatever DateUtils and the VM
                            // agree on.
                            vm.updateDate(globalVm, next)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The content descriptions name the direction, so screen readers can tell the
                    // two arrow boxes apart.
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = "다음 날짜",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }

    // Emitted outside the filter Column, so it is laid out by the caller's container, between the
    // filters and the results.
    AfterFilterDivider()

    // 출하 배정 결과
    state.shipScheduleList?.let { list ->
        if (list.isEmpty()) {
            // An empty result fills the area with the no-data placeholder. A null list, skipped by
            // the let above, draws neither the placeholder nor the header.
            EmptyState()
        } else {
            // fillMaxSize gives this Column a bounded height. That lets the LazyColumn's
            // weight(1f) take whatever is left after the header and divider.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Row1) "코일번호 / 차량번호 / 행 / 열" 헤더 (각각 고정폭)
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 1) 코일번호
                    Box(
                        modifier = Modifier
                            .width(120.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Header columns use fixed widths plus spacers. The total is
                        // 120+5+115+25+32+10+30 = 337dp, inside 16dp side padding, so 369dp
                        // overall.
                        Text(
                            text = "코일번호",
                            color = Color.LightGray,
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // The 5dp gap matches the card's first spacer. The header row and each
                    // ShipScheduleCard both use 16dp horizontal padding, so their columns line up
                    // as long as the widths stay equal.
                    Spacer(Modifier.width(5.dp))

                    // 2) 차량번호
                    Box(
                        modifier = Modifier
                            .width(115.dp)
                            .clickable {
                                // Only the 차량번호 header is tappable, and it always requests "asc"
                                // ordering.
                                vm.sortShipSchedule("asc")
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // This label looks the same as the other headers; nothing on screen shows
                        // that it can be tapped or which order is active.
                        Text(
                            text = "차량번호",
                            color = Color.LightGray,
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // This 25dp gap is wider than the others, so the 행 column starts at
                    // 120+5+115+25 = 265dp from the padded edge.
                    Spacer(Modifier.width(25.dp))

                    // 3) 행
                    Box(
                        modifier = Modifier
                            .width(32.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The 32dp width equals the row_num box in ShipScheduleCard.
                        Text(
                            text = "행",
                            color = Color.LightGray,
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // The 10dp gap matches the card. 열 then starts at 265+32+10 = 307dp from the
                    // padded edge.
                    Spacer(Modifier.width(10.dp))

                    // 4) 열
                    Box(
                        modifier = Modifier
                            .width(30.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The last header column is 30dp wide and ends at 307+30 = 337dp.
                        Text(
                            text = "열",
                            color = Color.LightGray,
                            fontSize = MaterialTheme.typography.displaySmall.fontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                // A width-only spacer inside a Column adds no height, so the visible gap above the
                // divider comes from the divider's 10dp top padding.
                Spacer(Modifier.width(10.dp))

                // 헤더와 리스트 영역 간 구분선
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.surface
                )

                // 리스트: LazyColumn에서 weight(1f)
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    // The index is ignored. Items are drawn in list order, so any sort is applied
                    // in the VM before the list reaches here.
                    itemsIndexed(list) { _, schedule ->
                        ShipScheduleCard(schedule)

                        // Drawn after every card, including the last, so the list ends with a
                        // divider line.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = Color.LightGray
                        )
                    }
                }
            }
        }
    }
}
