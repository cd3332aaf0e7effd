/*
 * Shows a scrollable list of equipment built from the state flow of an EquipmentViewModel. On
 * first composition it starts a search using gvm.current, and once the list is non-null,
 * UseInfiniteScroll watches the same LazyListState the list uses and calls vm.loadMore. Tapping a
 * card stores it as the selection in the view model and then opens the detail route. The back
 * button goes to "home" and the FAB opens the new-item route.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.ui.components.base.EmptyState
import kr.co.tc.costis.ui.components.base.NewFab
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.non_reusable.EquipmentCard
import kr.co.tc.costis.ui.hooks.UseInfiniteScroll
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel

@Composable
fun EquipmentListScreen(
    vm: EquipmentViewModel
) {
    val controller = nav.current
    val model = gvm.current

    val state by vm.state.collectAsState()
    // Remembered so the scroll position survives recomposition. The same instance goes to both
    // UseInfiniteScroll and the LazyColumn, so the hook watches the list that is actually on
    // screen.
    val listState = rememberLazyListState()

    // The Unit key makes the search run once when the screen enters composition, not again on
    // later state changes.
    LaunchedEffect(Unit) {
        vm.searchEquipments(model)
    }

    // A null list means nothing is loaded yet, so the infinite-scroll hook is only set up once a
    // list exists.
    if (state.equipments != null) {
        UseInfiniteScroll(
            state.equipments!!,
            listState,
            5
        ) {
            vm.loadMore()
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                "설비 관리",
                onBackClick = {
                    controller.navigate("home")
                })
        },
        floatingActionButton = {
            NewFab {
                controller.navigate("equipment_new_item")
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While the list is null, the column stays blank. An empty list shows EmptyState
            // instead of a LazyColumn.
            state.equipments?.let { equipments ->
                when {
                    equipments.isEmpty() -> EmptyState()
                    else -> {
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            state = listState,
                            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            itemsIndexed(equipments) { _, response ->
                                EquipmentCard(response) {
                                    // The selection is set before navigating, so it is already in
                                    // the view model when the detail route appears.
                                    vm.selectEquipment(response)
                                    controller.navigate("equipment_item")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
