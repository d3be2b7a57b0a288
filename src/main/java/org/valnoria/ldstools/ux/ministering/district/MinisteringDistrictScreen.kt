/*
 * Renders a ministering district as one scrolling page with an optional bottom sheet, driven by
 * two UI state holders whose flows are collected with lifecycle awareness. DistrictScreen reads
 * companionships, graph data, refresh and chip flows from MinisteringDistrictUiState and lays out
 * a progress header, a search bar, filter chips and a card per companionship. Tapping a card
 * reports the companionship uuid upward; the sheet then appears whenever
 * MinisteringBottomSheetUiState emits a non-null selected companionship. Inside the sheet, action
 * icons, per-month interview toggles and assignment rows call back into that bottom-sheet state,
 * so every change must come back through its flows to be redrawn.
 */
package org.valnoria.ldstools.ux.ministering.district

import org.valnoria.ldstools.ui.icons.outlined.PartialCircleCheck
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.core.data.classquorumattendance.Status
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData
import org.valnoria.ldstools.database.member.entities.ministeringinterview.getStatus
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicator
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.classquorumattendance.getIcon
import org.valnoria.ldstools.ux.classquorumattendance.toCircleCheckStatus
import org.valnoria.ldstools.R
import java.time.YearMonth

/**
 * Top-level district page; the caller-supplied modifier goes to the inner scrolling Column, not to
 * the pull-refresh Box, and quarter is only passed on to the bottom sheet for its month columns.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun DistrictScreen(
    uiState: MinisteringDistrictUiState,
    bottomSheetUiState: MinisteringBottomSheetUiState,
    quarter: Quarter,
    modifier: Modifier = Modifier,
) {
    val companionshipsState by uiState.companionshipsFlow.collectAsStateWithLifecycle()
    val graphData by uiState.graphDataFlow.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to its full height
    // instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val selectedCompanionship by bottomSheetUiState.selectedCompanionshipFlow.collectAsStateWithLifecycle()

    // The sheet exists only while the selection flow holds a companionship; whether dismissal
    // clears it depends on onBottomSheetDismissed, since this code only forwards the request.
    selectedCompanionship?.let {
        ModalBottomSheet(
            onDismissRequest = { bottomSheetUiState.onBottomSheetDismissed() },
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = sheetState,
        ) {
            BottomSheet(bottomSheetUiState, quarter)
        }
    }

    // The same isRefreshing value feeds both the pull-refresh state and the visible indicator, so
    // the spinner stays up until the flow reports false again.
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { uiState.refreshData() }
    )

    // The Box lets the refresh indicator overlay the top of the list, and pullRefresh picks up the
    // over-scroll coming from the vertically scrolling Column inside it.
    Box(Modifier.pullRefresh(pullRefreshState)) {
        Column(
            modifier = modifier.verticalScroll(rememberScrollState())
        ) {
            // The progress header, last-update line and divider appear only once graph data is
            // non-null, so with no graph data the page starts at the search bar.
            graphData?.let { data ->
                ProgressIndicator(data)

                (companionshipsState as? CompanionshipsState.Data)
                    ?.let { uiState.getFormattedDate(it.data.syncTime) }?.let {
                        Text(
                            text = stringResource(R.string.last_update, it),
                            style = AppTheme.typography.bodyMedium,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }

                HorizontalDivider(modifier = Modifier.fillMaxWidth())
            }

            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged
            )

            // Chips scroll sideways so any number of them fits on one row without wrapping.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp)
            ) {
                // Collecting the chip flow here, inside the Row, keeps chip changes scoped to this
                // row's recomposition.
                val chips by uiState.chipsStateFlow.collectAsStateWithLifecycle()
                chips.forEach {
                    ToolsFilterChip(it)
                }
            }

            // The list receives the same companionship state as the last-update line above, so
            // both always reflect one emission.
            CompanionshipList(
                state = companionshipsState,
                onCompanionshipClicked = uiState.onCompanionshipClicked,
                getInterviewStatus = uiState.getInterviewStatus
            )
        }

        // Aligned to TopCenter within the Box so it sits over the header rather than pushing
        // content down.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Unwraps the companionship state; any state other than Data draws nothing here, while Data with
 * zero entries shows the no-matches text.
 */
@Composable
private fun CompanionshipList(
    state: CompanionshipsState,
    onCompanionshipClicked: (String) -> Unit,
    getInterviewStatus: (MinisteringCompanionship) -> Pair<InterviewStatus, Int>,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    if (state is CompanionshipsState.Data) {
        val companionsList = state.data.entries
        if (companionsList.isNotEmpty()) {
            // Adapts the uuid-based click callback to the overload below, which hands back the
            // whole companionship.
            CompanionshipList(
                companionships = companionsList,
                onCompanionshipClicked = {
                    keyboardController?.hide()
                    onCompanionshipClicked(it.uuid)
                },
                getInterviewStatus = { getInterviewStatus(it) },
            )
        } else {
            Text(
                text = stringResource(R.string.no_matches),
                style = AppTheme.typography.bodySmall,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * One elevated card per companionship in a plain Column, so all cards are composed at once inside
 * the page's vertical scroll.
 */
@Composable
private fun CompanionshipList(
    companionships: List<MinisteringCompanionship>,
    onCompanionshipClicked: (MinisteringCompanionship) -> Unit,
    getInterviewStatus: (MinisteringCompanionship) -> Pair<InterviewStatus, Int>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        companionships.forEach { companionship ->
            ElevatedCard(
                onClick = { onCompanionshipClicked(companionship) },
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                ListItem(
                    headlineContent = {
                        CompanionshipHeadline(companionship)
                    },
                    trailingContent = {
                        CompanionshipSupporting(getInterviewStatus, companionship)
                    },
                )
            }
        }
    }
}

@Composable
private fun CompanionshipHeadline(companionship: MinisteringCompanionship) {
    // One line per companion
    Column {
        // Names stack vertically in the order of the companions list; an empty list gives an empty
        // headline.
        companionship.companions.forEach { Text(it.companion.displayName) }
    }
}

@Composable
private fun CompanionshipSupporting(
    getInterviewStatus: (MinisteringCompanionship) -> Pair<InterviewStatus, Int>,
    companionship: MinisteringCompanionship,
) {
    // How many companions were interviewed this quarter, shown as an icon and a count.
    val (status, count) = getInterviewStatus(companionship)
    // getInterviewStatus returns a status and a count together; the status picks the icon and the
    // count is printed beside it.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = when (status) {
                // Three-way mapping: full and none reuse the attendance icons for done and not
                // done, while partial uses a dedicated partially checked icon.
                InterviewStatus.FULLY_INTERVIEWED -> Status.DONE.getIcon()
                InterviewStatus.PARTIALLY -> AppIcons.Outlined.PartialCircleCheck
                InterviewStatus.NOT_INTERVIEWED -> Status.NOT_DONE.getIcon()
            },
            contentDescription = stringResource(R.string.ministering_interviewed),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(text = count.toString(), modifier = Modifier.padding(start = 4.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomSheet(
    state: MinisteringBottomSheetUiState,
    quarter: Quarter,
) {
    // The sheet collects the selection flow again on its own so it can pass the current
    // companionship to the assignments section.
    val actionIcons by state.actionIconsFlow.collectAsStateWithLifecycle()
    val selectedCompanionship by state.selectedCompanionshipFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // A null icon list is treated as empty, leaving the action row blank.
            for (actionIcon in actionIcons.orEmpty()) {
                // Icons carrying more than one action open a menu of them; otherwise the icon runs
                // its single action directly on tap.
                if (actionIcon.actions.size > 1) {
                    // Each menu-bearing icon keeps its own expanded flag, remembered at its
                    // position in the loop.
                    var isExpanded by remember { mutableStateOf(false) }
                    Box {
                        IconButton(onClick = { isExpanded = true }) {
                            Icon(
                                imageVector = actionIcon.imageVector,
                                contentDescription = actionIcon.contentDescription()
                            )
                        }
                        DropdownMenu(
                            expanded = isExpanded,
                            onDismissRequest = { isExpanded = false },
                        ) {
                            for (action in actionIcon.actions) {
                                DropdownMenuItem(
                                    text = {
                                        Text(action.text())
                                    },
                                    onClick = {
                                        isExpanded = false
                                        action.action()
                                    }
                                )
                            }
                        }
                    }
                } else {
                    IconButton(onClick = { actionIcon.actions.first().action() }) {
                        Icon(
                            imageVector = actionIcon.imageVector,
                            contentDescription = actionIcon.contentDescription()
                        )
                    }
                }
            }
        }

        // Details and assignments are stacked in the same scrolling column beneath the action
        // icons.
        MinisteringDetails(state, quarter)

        MinisteringAssignments(selectedCompanionship) { state.onAssignmentClicked(it) }
    }
}

@Composable
private fun ProgressIndicator(data: GraphData) {
    // The header shows the quarter label on the left and percent plus actual-of-potential counts
    // on the right, under a segmented bar.
    ListItem(
        modifier = Modifier.fillMaxWidth(),
        headlineContent = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.ministering_companionships_interviewed))

                // Progress is measured against a max of 100, so a percent of 60 fills 60 of 100
                // units spread over four segments.
                SegmentedProgressIndicator(
                    progress = data.percent.toFloat(),
                    numberOfSegments = 4,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    max = 100f,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(stringResource(R.string.quarter_x, data.quarter))
                    // The percentage string and the actual/potential count string are each
                    // formatted first, then nested as the two arguments of the hyphenated string.
                    Text(
                        stringResource(
                            R.string.calling_hyphen,
                            stringResource(R.string.percentage, data.percent),
                            stringResource(
                                R.string.character_count_format,
                                data.actual,
                                data.potential
                            )
                        )
                    )
                }
            }
        }
    )
}

/**
 * Shows each companion of the selected companionship with a photo and a row of monthly interview
 * toggles; nothing is listed while no companionship is selected.
 */
@Composable
fun MinisteringDetails(
    uiState: MinisteringBottomSheetUiState,
    quarter: Quarter
) {
    val selectedCompanionship by uiState.selectedCompanionshipFlow.collectAsStateWithLifecycle()
    // title is a string resource id held by the sheet state, resolved here.
    TextHeader(text = stringResource(uiState.title))
    selectedCompanionship?.companions?.forEach { companion ->
        ListItem(
            headlineContent = { Text(companion.companion.displayName) },
            modifier = Modifier.clickable { uiState.onIndividualClicked(companion.companion) },
            leadingContent = {
                PersonPhoto(
                    companion.thumbnail,
                    null,
                    Modifier.size(40.dp)
                )
            },
        )
        // One column per month of the quarter, showing the interview status for this companion
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One column per month of the quarter passed down from DistrictScreen.
            quarter.months.forEach { month ->
                Column(
                    modifier = Modifier.padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null formatted month falls back to an empty label so the column still
                    // lines up.
                    Text(text = uiState.getFormattedDate(month) ?: "", maxLines = 1)
                    // The status is derived fresh each time: find the interview for the month,
                    // turn it into a status using the companion's editable flag and the month,
                    // then convert it to a circle-check status that carries done and clickable.
                    val status = companion.findInterview(month).getStatus(companion.editable, month).toCircleCheckStatus()

                    // Months that cannot be toggled are drawn with reduced alpha so they read as
                    // disabled.
                    val alpha = if (status.clickable) 1f else 0.38f

                    // The toggle never flips the icon itself; it only calls toggleInterviewStatus,
                    // and the icon changes only when new companion data arrives through the
                    // selection flow.
                    Icon(
                        imageVector = status.getIcon(),
                        contentDescription = stringResource(R.string.ministering_interviewed),
                        tint = MaterialTheme.colorScheme.primary.copy(alpha = alpha),
                        modifier = Modifier.toggleable(
                            value = status.done,
                            enabled = status.clickable,
                            onValueChange = { uiState.toggleInterviewStatus(companion, month) },
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lists the selected companionship's assignments as clickable rows under a header; the header
 * shows even when nothing is selected.
 */
@Composable
fun MinisteringAssignments(selectedCompanionShip: MinisteringCompanionship?, onAssignmentClicked: (DisplayMinisteringAssigned) -> Unit) {
    TextHeader(text = stringResource(R.string.ministering_assignment))
    // Three display kinds produce rows; any other assigned kind falls into the empty branch and is
    // not shown.
    selectedCompanionShip?.assigned?.forEach { assigned ->
        when (assigned) {
            is DisplayMinisteringAssigned.DisplayMinisteringHousehold -> {
                ListItem(
                    headlineContent = { Text(assigned.displayName) },
                    modifier = Modifier.clickable { onAssignmentClicked(assigned) }
                )
            }

            is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> {
                ListItem(
                    headlineContent = { Text(assigned.displayName) },
                    modifier = Modifier.clickable { onAssignmentClicked(assigned) }
                )
            }

            is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> {
                // Member given names are joined with the default comma-and-space separator, for
                // example two members become one supporting line "A, B".
                val children = assigned.children.joinToString { it.givenName }
                ListItem(
                    headlineContent = { Text(assigned.displayName) },
                    modifier = Modifier.clickable { onAssignmentClicked(assigned) },
                    supportingContent = { Text(children) },
                )
            }

            else -> {}
        }
    }
}

/**
 * Preview that wires both state holders to fixed flows and no-op callbacks so the screen renders
 * without a repository.
 */
@PreviewAllDevices
@Composable
fun MinisteringDistrictPreview() {
    val companion = DisplayMinisteringCompanion(
        "",
        "",
        "",
        null,
        null,
        MinisteringType.SISTERS,
        "Luke Skywalker",
        null,
        null,
        null,
    )
    // Arguments after the companionship flow are positional and must follow the constructor's
    // parameter order; the graph-data flow is null, so the preview shows no progress header.
    val uiState = MinisteringDistrictUiState(
        companionshipsFlow = MutableStateFlow(
            CompanionshipsState.Data(
                MinisteringDistrictData(
                    listOf(
                        MinisteringCompanionship(
                            uuid = "",
                            companions = listOf(
                                MinisteringCompanionData(
                                    companion = companion,
                                    interviews = emptyList(),
                                    editable = false,
                                    null
                                ),
                                MinisteringCompanionData(
                                    companion.copy(displayName = "Han Solo"),
                                    emptyList(),
                                    false,
                                    null
                                ),
                            ),
                            assigned = emptyList(),
                        )
                    ),
                    syncTime = null
                )
            )
        ),
        MutableStateFlow(null),
        MutableStateFlow(""),
        MutableStateFlow(false),
        MutableStateFlow(emptyList()),
        MutableStateFlow(null),
        {},
        {},
        {},
        { InterviewStatus.entries.first() to 0 },
        { null },
    )
    // The selection flow starts null, so the bottom sheet never opens in the preview.
    val bottomSheetUiState = MinisteringBottomSheetUiState(
        0,
        selectedCompanionshipFlow = MutableStateFlow(null),
        actionIconsFlow = MutableStateFlow(emptyList()),
        {},
        {},
        {},
        { "" },
        { _, _ -> },
    )
    AppTheme {
        Surface {
            // Derives the current quarter from the month: May has monthValue 5, so (5 - 1) / 3 + 1
            // gives quarter 2.
            DistrictScreen(uiState, bottomSheetUiState, Quarter(YearMonth.now().year, (YearMonth.now().monthValue - 1) / 3 + 1))
        }
    }
}
