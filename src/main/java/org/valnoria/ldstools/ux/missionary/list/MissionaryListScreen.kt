/*
 * Renders a missionary list screen: a horizontally scrolling chip row, then one of three card
 * grids chosen by the selected filter. Content reads its flows from the view model's
 * missionaryUiState and sends every card action back to that state object, passing the Android
 * context to the actions that take it. The assigned and serving filters show staggered grids of
 * cards, or an empty-state message when their list is empty. The ward filter hands its flow to
 * WardMissionaryCards, which turns each map entry into one card. Navigation and pending events are
 * handled on each composition, and chip-row scrolling is reported to the caller through
 * filterScrolling.
 */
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
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.ContactMail
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ux.organization.CallingListItem

object MissionaryListScreen {
    /**
     * The view model defaults to a Hilt-provided instance. The filter and both missionary lists
     * are collected with collectAsStateWithLifecycle, so collection stops while the lifecycle is
     * below STARTED.
     */
    @Composable
    fun Content(
        navController: NavController,
        filterScrolling: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        viewModel: MissionaryListViewModel = hiltViewModel(),
    ) {
        // Read once here and captured by the email, phone, message and address callbacks. The map
        // and missionary-click callbacks do not take a context.
        val context = LocalContext.current
        val missionaryUiState = viewModel.missionaryUiState
        // Remembered so the chip row keeps its offset across recompositions. It is also the key of
        // the LaunchedEffect at the end, which ties the scroll reporting to this instance.
        val filterChipScrollState = rememberScrollState()

        // Selects which branch of the when below is drawn.
        val filter by missionaryUiState.selectedFilterFlow.collectAsStateWithLifecycle()
        val servingMissionaries by missionaryUiState.servingMissionaryListFlow.collectAsStateWithLifecycle()
        val assignedMissionaries by missionaryUiState.assignedMissionaryListFlow.collectAsStateWithLifecycle()

        // Both calls run on every composition of Content, before the column is laid out.
        HandleNavigation(viewModel, navController)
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
                UnitSelectionChip(viewModel.unitSelectionUiState.chipStateFlow)
                // Unlike the other flows, this one uses plain collectAsState, which collects for
                // as long as the row stays in composition, whatever the lifecycle state. The chips
                // follow the unit selection chip in list order.
                val filterChips by missionaryUiState.filterChipsFlow.collectAsState()
                for (chip in filterChips) {
                    ToolsFilterChip(chip)
                }
            }

            // Any filter value other than the three handled below falls to the empty else branch,
            // which leaves only the chip row on screen.
            when (filter) {
                MissionaryFilter.ASSIGNED -> {
                    if (assignedMissionaries.isNotEmpty()) {
                        // Adaptive columns fit as many as possible with each at least 350dp wide.
                        // For example, 800dp of width gives 2 columns of about 400dp each, and
                        // anything under 700dp gives 1 column.
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Adaptive(minSize = 350.dp),
                            state = rememberLazyStaggeredGridState(),
                        ) {
                            // Each grid item is a whole list of missionaries, so one card shows a
                            // group, and its action buttons act on every member of that group at
                            // once.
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

                // The flow itself is passed down rather than a collected value, so only
                // WardMissionaryCards recomposes when the ward map changes.
                MissionaryFilter.WARD -> {
                    WardMissionaryCards(
                        wardMissionaryListFlow = missionaryUiState.wardMissionaryListFlow,
                        onIndividualClicked = { missionaryUiState.onIndividualClicked(it) },
                    )
                }

                MissionaryFilter.SERVING -> {
                    if (servingMissionaries.isNotEmpty()) {
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Adaptive(minSize = 350.dp),
                            state = rememberLazyStaggeredGridState(),
                        ) {
                            // Here each item is a single missionary. The card wraps it in a
                            // one-element list for the email and map callbacks, which take lists.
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
            // snapshotFlow re-reads isScrollInProgress whenever it changes. distinctUntilChanged
            // means the caller gets one true when a scroll starts and one false when it ends.
            snapshotFlow { filterChipScrollState.isScrollInProgress }
                .distinctUntilChanged()
                .collect { filterScrolling(it) }
        }
    }

    @Composable
    fun HandleEvents(
        viewModel: MissionaryListViewModel,
    ) {
        // The flow holds a nullable event, and null means there is nothing to handle.
        val event by viewModel.eventsFlow.collectAsStateWithLifecycle()
        // handleEvent is called during composition itself. It runs again on every recomposition
        // for as long as the flow still holds a non-null value.
        event?.let {
            viewModel.handleEvent(it)
        }
    }
}

/**
 * Card for one serving missionary. The header row opens the missionary, and the buttons below it
 * trigger email, address and map actions for that missionary alone.
 */
@Composable
private fun ServingMissionaryCard(
    missionary: Missionary,
    onEmailClicked: (List<Missionary>) -> Unit,
    onAddressClicked: (Missionary) -> Unit,
    onMapClicked: (List<Missionary>) -> Unit,
    onMissionaryClicked: (Missionary) -> Unit,
) {
    val context = LocalContext.current
    // The name is computed once per composition. A blank name drops the supporting slot entirely
    // instead of showing empty text.
    val missionName = missionary.getMissionName(context)
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        ListItem(
            headlineContent = {
                Text(missionary.getMissionaryNameWithTitle(LocalContext.current))
            },
            modifier = Modifier.clickable { onMissionaryClicked(missionary) },
            supportingContent = if (missionName.isNotBlank()) {
                {
                    Text(missionName)
                }
            } else {
                // Passing null rather than an empty lambda lets ListItem lay itself out as a
                // single-line item.
                null
            },
            leadingContent = {
                MissionaryPhoto(missionary)
            },
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            // The single missionary is wrapped in a list so the email and map callbacks share
            // their signature with AssignedMissionaryCard.
            IconButton(onClick = { onEmailClicked(listOf(missionary)) }) {
                Icon(Icons.Default.Email, stringResource(R.string.email))
            }
            IconButton(onClick = { onAddressClicked(missionary) }) {
                Icon(Icons.Default.ContactMail, stringResource(R.string.address))
            }
            IconButton(onClick = { onMapClicked(listOf(missionary)) }) {
                Icon(Icons.Default.Home, stringResource(R.string.map))
            }
        }
    }
}

/**
 * Card for a group of missionaries, with an optional string-resource header. Each row opens one
 * missionary, while the bottom buttons act on the whole list.
 */
@Composable
internal fun AssignedMissionaryCard(
    missionaries: List<Missionary>,
    onEmailClicked: (List<Missionary>) -> Unit,
    onPhoneClicked: (List<Missionary>) -> Unit,
    onMessageClicked: (List<Missionary>) -> Unit,
    onMapClicked: (List<Missionary>) -> Unit,
    onMissionaryClicked: (Missionary) -> Unit,
    @StringRes title: Int? = null
) {
    // An empty list draws nothing at all, not even an empty card.
    if (missionaries.isEmpty()) return

    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The header row appears only when a title resource is given. It is capped at two lines
        // and ends in an ellipsis when longer.
        title?.let {
            ListItem(
                headlineContent = {
                    Text(stringResource(it), maxLines = 2, overflow = TextOverflow.Ellipsis)
                },
            )
        }

        // One clickable row per missionary, in list order. A click passes only that row's
        // missionary, not the group.
        missionaries.forEach { missionary ->
            ListItem(
                headlineContent = {
                    Text(missionary.getMissionaryNameWithTitle(LocalContext.current))
                },
                modifier = Modifier.clickable { onMissionaryClicked(missionary) },
                leadingContent = {
                    MissionaryPhoto(missionary)
                },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            // Phone and message actions appear only on group cards; the serving card has address
            // instead.
            IconButton(onClick = { onPhoneClicked(missionaries) }) {
                Icon(Icons.Default.Phone, stringResource(R.string.phones))
            }
            IconButton(onClick = { onEmailClicked(missionaries) }) {
                Icon(Icons.Default.Email, stringResource(R.string.emails))
            }
            IconButton(onClick = { onMessageClicked(missionaries) }) {
                Icon(Icons.AutoMirrored.Default.Message, stringResource(R.string.messages))
            }
            IconButton(onClick = { onMapClicked(missionaries) }) {
                Icon(Icons.Default.Home, stringResource(R.string.map))
            }
        }
    }
}

/**
 * Collects the ward map and draws one grid item per entry, with the card form chosen by how many
 * individuals the entry holds.
 */
@Composable
private fun WardMissionaryCards(
    wardMissionaryListFlow: StateFlow<Map<String, List<DisplayCallingIndividualPhoto>>>,
    onIndividualClicked: (DisplayCallingIndividualPhoto) -> Unit,
) {
    val wardMissionaries by wardMissionaryListFlow.collectAsStateWithLifecycle()
    val gridState = rememberLazyStaggeredGridState()

    // An empty map shows the shared empty-state message instead of a grid.
    if (wardMissionaries.isNotEmpty()) {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(350.dp),
            state = gridState,
            content = {
                items(wardMissionaries.toList()) {
                    // An entry with one individual gets a plain card with no title. Two or more
                    // get a card titled with the map key. For example, {"A" to [x], "B" to [y, z]}
                    // draws card x, then a card titled B listing y and z, in the map's iteration
                    // order.
                    if (it.second.size == 1) {
                        WardMissionaryCard(it.second[0], onIndividualClicked)
                    } else {
                        WardMissionaryAssignedCard(
                            individuals = it.second,
                            title = it.first,
                            onMissionaryClicked = onIndividualClicked,
                        )
                    }
                }
            },
        )
    } else {
        EmptyState()
    }
}

/**
 * The missionary's photo when the row carries a photo ref; the person icon otherwise.
 */
@Composable
private fun MissionaryPhoto(missionary: Missionary) {
    // The photo is drawn at a fixed 40dp, and null is passed as the second argument.
    PersonPhoto(missionary.photoRef, null, Modifier.size(40.dp))
}

@Composable
private fun WardMissionaryCard(
    individual: DisplayCallingIndividualPhoto,
    onIndividualClicked: (DisplayCallingIndividualPhoto) -> Unit,
) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The whole list item is the click target and opens this individual.
        CallingListItem(individual, Modifier.clickable { onIndividualClicked(individual) })
    }
}

/**
 * One card for the individuals grouped under [title], each row opening that individual.
 */
@Composable
private fun WardMissionaryAssignedCard(
    individuals: List<DisplayCallingIndividualPhoto>,
    title: String,
    onMissionaryClicked: (DisplayCallingIndividualPhoto) -> Unit,
) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        ListItem(
            headlineContent = {
                Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis)
            },
        )
        individuals.forEach { individual ->
            CallingListItem(individual, Modifier.clickable { onMissionaryClicked(individual) })
        }
    }
}

@Composable
private fun EmptyState() {
    // Fills all of the space it is given and centres the message both ways. In Content it takes up
    // the area below the chip row.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.list_is_empty))
    }
}
