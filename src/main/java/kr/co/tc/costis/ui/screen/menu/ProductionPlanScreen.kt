/*
 * Renders a production plan screen with a date stepper above a list of plan cards, all driven by
 * the state flow of ProductionPlanViewModel. The composable collects that state, loads the plan
 * list once on entry and again from the top bar's refresh action, and passes barcode scans and
 * date changes to the view model along with the gvm instance. Each card gets its expanded flag
 * from the view model and its detail entry from state.planProdMap, both looked up by the plan's
 * key. The list area treats a null list differently from an empty one.
 */
package kr.co.tc.costis.ui.screen.menu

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
import androidx.compose.material3.Scaffold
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
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.tc.costis.common.utils.DateUtils
import kr.co.tc.costis.data.model.ProductPlanResponse
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.base.AfterFilterDivider
import kr.co.tc.costis.ui.components.base.EmptyState
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.non_reusable.ProductPlanCard
import kr.co.tc.costis.ui.hooks.UseBarcodeScanner
import kr.co.tc.costis.viewmodel.menu.ProductionPlanViewModel

/**
 * Each recomposition reads the latest state snapshot, so the date text, the list and the map
 * lookups always reflect whatever the view model last emitted.
 */
@Composable
fun ProductionPlanScreen(
    // 생산 계획 관리 ViewModel
    model: ProductionPlanViewModel = hiltViewModel()
) {
    //controller
    val controller = nav.current
    //글로벌 viewmodel
    val gvm = gvm.current

    // 생산 계획 관리 상태
    val state by model.state.collectAsState()

    //바코드 스캔
    UseBarcodeScanner(
        onScanned = { scannedBarcode ->
            model.updatePlan(gvm, scannedBarcode)
        }
    )

    // With Unit as the key, this effect runs only when the screen first enters composition, not on
    // later recompositions. It uses the state.date current at that moment, and later date changes
    // do not restart it.
    LaunchedEffect(Unit) {
        // The same three arguments are repeated in the refresh handler below, so initial load and
        // manual refresh issue an identical request for the currently shown date.
        model.searchProductionPlanList(
            "SL1",
            state.date,
            gvm
        )
    }



    // Whatever the top bar's second positional argument enables, refresh re-runs the search with
    // the current date, while back navigates to the "home" route rather than popping the back
    // stack.
    Scaffold(
        topBar = { TopBar(
            title = "생산계획관리",
            true,
            onBackClick = { controller.navigate("home") },
            onRefreshClick = {
                model.searchProductionPlanList(
                        "SL1",
                    state.date,
                    gvm
                )
            }
        ) }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //날짜선택부분
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ◀ 이전 날짜
                Box(
                    modifier = Modifier
                        .size(width = 32.dp, height = 24.dp)
                        .background(MaterialTheme.colorScheme.secondary, shape = RoundedCornerShape(6.dp))
                        .clickable {
                            // The new date is computed here from the current state date, for
                            // example one day before the shown date. Only updateDate is called, so
                            // any reload for that date depends on what updateDate itself does.
                            model.updateDate(gvm, DateUtils.minusDays(state.date, 1))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The contentDescription gives the arrow an accessible label, because the
                    // clickable Box has no text of its own.
                    Icon(
                        imageVector = Icons.Default.ChevronLeft,
                        contentDescription = "이전 날짜",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }

                // 날짜 텍스트
                Text(
                    text = DateUtils.formatKoreanDate(state.date),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color.DarkGray,
                    fontSize = MaterialTheme.typography.displaySmall.fontSize,
                    fontWeight = FontWeight.SemiBold
                )

                // ▶ 다음 날짜
                Box(
                    modifier = Modifier
                        .size(width = 32.dp, height = 24.dp)
                        .background(MaterialTheme.colorScheme.secondary, shape = RoundedCornerShape(6.dp))
                        .clickable {
                            // This mirrors the previous-date button but adds one day to state.date
                            // before handing it to updateDate.
                            model.updateDate(gvm, DateUtils.plusDays(state.date, 1))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The tint is fixed to white so the icon stays visible against the
                    // secondary-colored rounded background.
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = "다음 날짜",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }

            // 검색 결과 리스트
            AfterFilterDivider ()

            // A null list renders nothing below the divider, while a non-null list is either empty
            // or shown in full.
            if (state.planList != null) {
                if (state.planList!!.isEmpty()) {
                    // This branch is reached only for a non-null list with zero entries.
                    EmptyState()
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This row is a header with two column labels. Its fixed 70dp box plus the
                        // 35dp spacer set the horizontal offset of the second label.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                modifier = Modifier.width(70.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = "순번",
                                    color = Color.LightGray,
                                    fontSize = MaterialTheme.typography.displaySmall.fontSize,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                            Spacer(Modifier.width(35.dp))
                            Text(
                                text = "지시번호",
                                color = Color.LightGray,
                                fontSize = MaterialTheme.typography.displaySmall.fontSize,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        Spacer(Modifier.width(10.dp))
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outline
                        )
                        // weight(1f) lets the list take the Column's remaining height, so it
                        // scrolls inside the screen instead of measuring unbounded content.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        ) {
                            // The index is ignored. The when matches only ProductPlanResponse, so
                            // an item of any other type produces no card and no divider.
                            itemsIndexed(state.planList!!) { _, item ->
                                when (item) {
                                    is ProductPlanResponse -> {
                                        // The card receives its expanded flag, a toggle callback
                                        // that hands the view model both key and item, and
                                        // planProdMap[item.key]. That map value is null when the
                                        // map has no entry for the key.
                                        ProductPlanCard(item, model.isExpanded(item.key), { model.togglePlanExpansion(item.key, item) }, state.planProdMap[item.key])
                                        // A full-width divider follows every card, including the
                                        // last one in the list.
                                        HorizontalDivider(
                                            modifier = Modifier.fillMaxWidth(),
                                            thickness = 1.dp,
                                            color = MaterialTheme.colorScheme.outline
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
