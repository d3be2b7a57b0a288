package org.valnoria.ldstools.ux.missionary.list

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.distinctUntilChanged
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip

/**
 * Screen that lists missionaries under the selected filter, showing assigned, ward or serving
 * missionaries below a horizontally scrolling chip row.
 */
object MissionaryListScreen {
    @Composable
    fun Content(
        navController: NavController,
        filterScrolling: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        viewModel: MissionaryListViewModel = hiltViewModel(),
    ) {
        val context = LocalContext.current
        // Only the flows read through collectAsStateWithLifecycle pause collection while the
        // screen is below the started state.
        val missionaryUiState = viewModel.missionaryUiState
        val filterChipScrollState = rememberScrollState()

        val filter by missionaryUiState.selectedFilterFlow.collectAsStateWithLifecycle()
        val servingMissionaries by missionaryUiState.servingMissionaryListFlow.collectAsStateWithLifecycle()
        val assignedMissionaries by missionaryUiState.assignedMissionaryListFlow.collectAsStateWithLifecycle()

        viewModel.HandleNavigation(navController)
        HandleEvents(viewModel = viewModel)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(filterChipScrollState)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The unit chip is always the first item, ahead of the filter chips, and scrolls
                // with them.
                UnitSelectionChip(viewModel.unitSelectionUiState.chipStateFlow)
                // This uses collectAsState, so unlike the other flows on this screen it keeps
                // collecting while the lifecycle is stopped.
                val filterChips by missionaryUiState.filterChipsFlow.collectAsState()
                for (chip in filterChips) {
                    ToolsFilterChip(chip)
                }
            }

            // The other filter values fall through to the empty branch below and draw nothing
            // under the chip row.
            when (filter) {
                MissionaryFilter.ASSIGNED -> {
                    // An empty assigned list shows the empty state instead of a grid with no
                    // items.
                    if (assignedMissionaries.isNotEmpty()) {
                        // Adaptive cells fit as many columns of at least 350dp as the width
                        // allows, so a narrow phone gets one column and a wider screen gets two or
                        // more.
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Adaptive(minSize = 350.dp),
                            state = rememberLazyStaggeredGridState(),
                        ) {
                            items(assignedMissionaries) { missionaries ->
                                AssignedMissionaryCard(
                                    missionaries,
                                    onEmailClicked = {
                                        missionaryUiState.onEmailClicked(it, context)
                                    },
                                    onPhoneClicked = {
                                        missionaryUiState.onPhoneClicked(it, context)
                                    },
                                    onMessageClicked = {
                                        missionaryUiState.onMessageClicked(it, context)
                                    },
                                    onMapClicked = {
                                        missionaryUiState.onMapClicked(it)
                                    },
                                    onMissionaryClicked = {
                                        missionaryUiState.onMissionaryClicked(it)
                                    },
                                )
                            }
                        }
                    } else {
                        EmptyState()
                    }
                }

                MissionaryFilter.WARD -> {
                    // The ward list is handed over as a flow and collected inside the card
                    // composable, so this screen does no empty check for it.
                    WardMissionaryCards(
                        wardMissionaryListFlow = missionaryUiState.wardMissionaryListFlow,
                        onIndividualClicked = { missionaryUiState.onIndividualClicked(it) },
                    )
                }

                MissionaryFilter.SERVING -> {
                    // An empty serving list shows the empty state instead of a grid with no items.
                    if (servingMissionaries.isNotEmpty()) {
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Adaptive(minSize = 350.dp),
                            state = rememberLazyStaggeredGridState(),
                        ) {
                            items(servingMissionaries) { missionary ->
                                ServingMissionaryCard(
                                    missionary,
                                    onEmailClicked = {
                                        missionaryUiState.onEmailClicked(it, context)
                                    },
                                    onAddressClicked = {
                                        missionaryUiState.onAddressClicked(it, context)
                                    },
                                    onMapClicked = {
                                        missionaryUiState.onMapClicked(it)
                                    },
                                    onMissionaryClicked = {
                                        missionaryUiState.onMissionaryClicked(it)
                                    },
                                )
                            }
                        }
                    } else {
                        EmptyState()
                    }
                }

                else -> {}
            }
        }

        // Tell the caller whether the filter chip row is currently being scrolled
        LaunchedEffect(filterChipScrollState) {
            // Keyed on the remembered scroll state, so the collector starts once and is not
            // restarted on each recomposition.
            snapshotFlow { filterChipScrollState.isScrollInProgress }
                .distinctUntilChanged()
                .collect { filterScrolling(it) }
        }
    }

    @Composable
    fun HandleEvents(
        viewModel: MissionaryListViewModel,
    ) {
        val event by viewModel.eventsFlow.collectAsStateWithLifecycle()
        // This runs on every recomposition while the event is non-null, so the view model's
        // handling must tolerate seeing the same event more than once.
        event?.let {
            viewModel.handleEvent(it)
        }
    }
}
