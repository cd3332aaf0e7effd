/*
 * Shows the cars that have entered, lets the user pick one and a target gate, and submits a gate
 * change through CarGateViewModel. All displayed data comes from the view model's state flow,
 * collected into Compose state, so each model update recomposes the screen. Two launched effects
 * load the list: one fetches once with the fixed value "Z", and the other repeats a fetch for as
 * long as the screen stays in composition. The dropdown filter, row selection, card expansion,
 * gate choice and submit button each call back into the model rather than holding local state.
 */
package kr.co.tc.costis.ui.screen.menu

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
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
import kotlinx.coroutines.delay
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.base.AfterFilterDivider
import kr.co.tc.costis.ui.components.base.EmptyState
import kr.co.tc.costis.ui.components.base.FilterDropDown
import kr.co.tc.costis.ui.components.base.SubmitButton
import kr.co.tc.costis.ui.components.base.TopBar
import kr.co.tc.costis.ui.components.non_reusable.CarGateCard
import kr.co.tc.costis.ui.components.non_reusable.GateSelector
import kr.co.tc.costis.viewmodel.menu.CarGateViewModel

@Composable
fun CarGateScreen(model: CarGateViewModel = hiltViewModel()) {
    val nav = nav.current
    // The value read from gvm is never used directly here; it is only handed on to the model's
    // search and move calls.
    val vm = gvm.current
    val state by model.state.collectAsState()

    LaunchedEffect(Unit)
    {
        // Runs once when the screen first enters composition, because the Unit key never changes.
        model.searchEnteredCarList("Z", vm)
    }

    // Refresh the entered car list for the current filter every 5 seconds
    LaunchedEffect(Unit)
    {
        while(true)
        {
            // Because state is a delegated local, each loop pass reads the latest filteredGate, so
            // a new dropdown choice takes effect within at most one 5-second wait; the loop stops
            // when composition cancels this coroutine.
            model.searchEnteredCarList(state.filteredGate, vm)
            delay(5000)
        }
    }

    Scaffold(
        topBar = { TopBar("입차 게이트 변경", false, onBackClick = {nav.navigate("home")})}
    )
    { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            Column (modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.End)
            {
                // The options are the gate list with "전체" put in front, so a gate list of ["A",
                // "B"] gives three entries and a null gate list gives only "전체".
                FilterDropDown(state.filteredGate, listOf("전체") + (model.gateList ?: emptyList()), { model.filterGate(it) })
            }
            AfterFilterDivider()
            when
            {
                // A null list renders nothing below the divider, which keeps loading apart from an
                // empty result; the branch order also means the !! on the next line only runs on a
                // non-null list.
                state.carList == null -> {}
                state.carList!!.isEmpty() -> EmptyState()

                else -> {
                    Column(modifier = Modifier.fillMaxSize())
                    {
                        // The fixed spacer widths place the three header labels in a row above the
                        // card content.
                        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.Top)
                        {
                             Text("게이트", color = Color.LightGray, fontSize = MaterialTheme.typography.displaySmall.fontSize, fontWeight = FontWeight.SemiBold)
                             Spacer(modifier = Modifier.width(13.dp))
                             Text("차량번호", color = Color.LightGray, fontSize = MaterialTheme.typography.displaySmall.fontSize, fontWeight = FontWeight.SemiBold)
                             Spacer(modifier = Modifier.width(110.dp))
                             Text("구분", color = Color.LightGray, fontSize = MaterialTheme.typography.displaySmall.fontSize, fontWeight = FontWeight.SemiBold)
                        }

                        Spacer(modifier = Modifier.width(10.dp))

                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                            thickness = 1.dp, color = MaterialTheme.colorScheme.surface
                        )

                        // weight(1f) lets the list fill only the height that is left, so the gate
                        // selector column below it stays on screen.
                        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth())
                        {
                            // A card counts as selected when its key matches the selected car's
                            // key; its gate size comes from carGateSizeMap and is null when that
                            // map has no entry for the key.
                            itemsIndexed(state.carList!!) { _, response ->

                                CarGateCard(response, state.selectedCar?.key == response.key, { model.selectCar(response) },
                                    model.isExpanded(response.key), { model.toggleCardExpansion(response.key) }, state.carGateSizeMap[response.key])

                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp, color = Color.LightGray
                                )
                            }
                        }

                        Column (modifier = Modifier.border(width = 0.5.dp, color = Color.LightGray), horizontalAlignment = Alignment.CenterHorizontally)
                        {
                            Spacer(modifier = Modifier.height(10.dp))
                            GateSelector(model.gateList ?: emptyList(), state.selectedGate, model::updateGate)
                            Spacer(modifier = Modifier.height(10.dp))
                            // The button is enabled only when a car is selected and the selected
                            // gate is not an empty string.
                            SubmitButton("게이트변경", enabled = state.selectedCar != null && state.selectedGate != "", { model.moveCarGate(vm, state.selectedGate, state.selectedCar!!) })
                        }
                    }
                }
            }
        }
    }
}
