/*
 * Shows a searchable, pull-to-refresh list of assigned households and opens a modal bottom sheet
 * with details for one household. AssignedHouseholdList reads everything from two state holders:
 * the list, search text and refresh flag come from MinisteringAssignedUiState, and the sheet is
 * driven by the household in MinisteringAssignedBottomSheetUiState's displayHouseholdFlow.
 * Clicking a row hides the keyboard and passes the record to onEntryClicked. While
 * displayHouseholdFlow holds a household, BottomSheet draws action icons, the household's photos
 * and names through HouseholdInfo and HouseholdData, and then MinisteringDetails for the given
 * quarter. The preview wires both state holders to fixed flows and no-op callbacks.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import java.time.YearMonth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedItem
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.district.MinisteringDetails

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun AssignedHouseholdList(
    uiState: MinisteringAssignedUiState,
    bottomSheetUiState: MinisteringAssignedBottomSheetUiState,
    quarter: Quarter,
    modifier: Modifier = Modifier,
) {
    val assigned by uiState.assignedFlow.collectAsStateWithLifecycle()
    val displayHousehold by bottomSheetUiState.displayHouseholdFlow.collectAsStateWithLifecycle()
    // The sheet state is remembered outside the if below, so it is created whether or not a
    // household is selected.
    val sheetState = rememberModalBottomSheetState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    // Pulling down calls refreshData; the indicator follows isRefreshing, so it spins only while
    // that flow reports true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { uiState.refreshData() })

    // The sheet exists only while a household is selected. Dismissing it is routed to the shared
    // ministering sheet state rather than to this screen's callbacks.
    if (displayHousehold != null) {
        ModalBottomSheet(
            onDismissRequest = { bottomSheetUiState.ministeringBottomSheetUiState.onBottomSheetDismissed() },
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = sheetState,
        ) {
            BottomSheet(bottomSheetUiState, quarter)
        }
    }

    // Only pullRefresh is applied to the Box; the caller's modifier goes to the inner Column
    // instead.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolsSearchBar(uiState.searchTextFlow, uiState.onSearchTextChanged)

            // Only the list scrolls, so the search bar above it stays in place.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Headers and records are drawn in the order the flow delivers them. The when
                // covers both DisplayRecords cases.
                assigned.forEach { records ->
                    when (records) {
                        is DisplayRecords.Header -> {
                            TextHeader(records.value)
                        }

                        is DisplayRecords.Record -> {
                            ListItem(
                                headlineContent = {
                                    Text(records.assigned.assignment.displayName.toString())
                                },
                                modifier = Modifier
                                    .clickable {
                                        // Hiding the keyboard first keeps the keyboard opened by
                                        // the search bar from staying up after a row is chosen.
                                        keyboardController?.hide()
                                        uiState.onEntryClicked(records)
                                    }
                            )
                        }
                    }
                }
            }
        }

        // Declared after the Column, so the indicator is drawn on top of the list, centred at the
        // top of the Box.
        PullRefreshIndicator(
            isRefreshing, pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Renders the sheet contents from the same household flow the caller checks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomSheet(state: MinisteringAssignedBottomSheetUiState, quarter: Quarter) {
    val household by state.displayHouseholdFlow.collectAsStateWithLifecycle()
    // If the household has become null by the time this composes, the function returns early and
    // the sheet shows nothing.
    val ministeringHousehold = household ?: return
    val actionIcons by state.ministeringBottomSheetUiState.actionIconsFlow.collectAsStateWithLifecycle()

    // The navigation-bar inset is applied even when the bars are hidden, so the bottom of the
    // content is not covered when they appear.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arrangement.End pushes the action icons to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            actionIcons.orEmpty().forEach { icon ->
                // Icons with several actions open a dropdown menu instead of acting directly
                if (icon.actions.size > 1) {
                    // Each multi-action icon keeps its own expanded flag, tied to its position in
                    // this loop.
                    var expanded by remember { mutableStateOf(false) }
                    Box(contentAlignment = Alignment.TopStart) {
                        IconButton(
                            onClick = {
                                expanded = true
                            }
                        ) {
                            Icon(icon.imageVector, icon.contentDescription())
                        }

                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false }
                        ) {
                            // Each menu entry shows the action's toString() text and closes the
                            // menu before running the action.
                            icon.actions.forEach { items ->
                                DropdownMenuItem(
                                    text = { Text(items.toString()) },
                                    onClick = {
                                        expanded = false
                                        items.action()
                                    }
                                )
                            }
                        }
                    }
                } else {
                    // A single-action icon runs that action directly. If the actions list is
                    // empty, first() throws.
                    IconButton(
                        onClick = { icon.actions.first().action() }
                    ) {
                        Icon(icon.imageVector, icon.contentDescription())
                    }
                }
            }
        }
        // Clicking the household block passes the household to onHouseholdClicked.
        HouseholdInfo(ministeringHousehold, state.onHouseholdClicked)

        Divider(
            modifier = Modifier.fillMaxWidth(),
        )

        // The lower part of the sheet is delegated to MinisteringDetails with the shared sheet
        // state and the quarter.
        MinisteringDetails(state.ministeringBottomSheetUiState, quarter)
    }
}

/**
 * The whole block is one clickable Column, so taps on photos or names all report the same
 * household.
 */
@Composable
private fun HouseholdInfo(
    household: DisplayMinisteringHousehold,
    onAssignmentClicked: (DisplayMinisteringHousehold) -> Unit,
) {
    Column(
        modifier = Modifier.clickable { onAssignmentClicked(household) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Households with children get the fuller layout that shows every head and child photo.
        if (household.children.isNotEmpty()) {
            HouseholdData(household)
        } else {
            // With no children, only the first head is pictured; a household without heads shows
            // no photo.
            ListItem(
                headlineContent = { Text(household.displayName) },
                leadingContent = {
                    household.heads.firstOrNull()?.let { head ->
                        PersonPhoto(
                            photoRef = head.thumbnail,
                            contentDescription = head.displayName,
                            modifier = Modifier.size(40.dp)
                        )
                    }
                },
            )
        }
    }
}

/**
 * Puts the household name above a comma-separated list of the children, e.g. children Anna and Ben
 * give "Anna, Ben". Below that, a row of head photos is separated from the child photos by a
 * divider.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HouseholdData(
    household: DisplayMinisteringHousehold
) {
    ListItem(
        headlineContent = { Text(household.displayName) },
        supportingContent = { Text(household.children.joinToString { it.displayName }) },
    )
    // IntrinsicSize.Min gives the row a measured height, so the divider's fillMaxHeight stretches
    // only to the height of the photos.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        household.heads.forEach { head ->
            PersonPhoto(
                photoRef = head.thumbnail,
                contentDescription = head.displayName,
                modifier = Modifier
                    .padding(4.dp)
                    .size(40.dp)
            )
        }
        // This is a 1dp vertical rule between the heads and the children. It is drawn even when
        // there are no heads.
        Divider(
            Modifier
                .fillMaxHeight()
                .padding(horizontal = 4.dp)
                .width(1.dp)
        )
        // With no per-row item limit, child photos wrap only when they run out of width.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            household.children.forEach { child ->
                PersonPhoto(
                    photoRef = child.thumbnail,
                    contentDescription = child.displayName,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(40.dp)
                )
            }
        }
    }
}

/**
 * The preview uses one header and two records built from the same household, with the second
 * renamed by copy.
 */
@PreviewAllDevices
@Composable
fun MinisteringAssignedPreview() {
    // The list shows only displayName, so the other fields do not affect what the preview draws.
    val household = DisplayMinisteringAssigned.DisplayMinisteringHousehold(
        unitNumber = 0L,
        uuid = "",
        displayName = "Luke Skywalker",
        sortName = "",
        address = "",
        lat = null,
        lng = null,
        ministersCompanionshipUuid = "",
    )
    val list = listOf(
        DisplayRecords.Header("A"),
        DisplayRecords.Record(
            MinisteringAssignedItem(
                assignment = household,
                ministers = emptyList(),
                type = MinisteringType.BROTHERS,
                photosEnabled = false,
            )
        ),
        DisplayRecords.Record(
            MinisteringAssignedItem(
                assignment = household.copy(displayName = "Yoda"),
                ministers = emptyList(),
                type = MinisteringType.BROTHERS,
                photosEnabled = false,
            )
        ),
    )

    // All callbacks are no-ops, so clicking, searching and pulling to refresh change nothing in
    // the preview.
    val uiState = MinisteringAssignedUiState(
        assignedFlow = MutableStateFlow(list),
        searchTextFlow = MutableStateFlow(""),
        isRefreshingFlow = MutableStateFlow(false),
        onSearchTextChanged = { },
        onEntryClicked = { },
        refreshData = { },
    )

    // displayHouseholdFlow starts as null, so the bottom sheet stays closed in the preview.
    val bottomSheetUiState = MinisteringAssignedBottomSheetUiState(
        MinisteringBottomSheetUiState(
            title = 0,
            selectedCompanionshipFlow = MutableStateFlow(null),
            actionIconsFlow = MutableStateFlow(emptyList()),
            onBottomSheetDismissed = { },
            onIndividualClicked = { },
            onAssignmentClicked = { },
            getFormattedDate = { "" },
            toggleInterviewStatus = { _, _ -> },
        ),
        displayHouseholdFlow = MutableStateFlow(null),
        onHouseholdClicked = { },
    )

    AppTheme {
        Surface {
            // The quarter number comes from the current month. For example, May gives (5 - 1) / 3
            // + 1 = 2, and December gives 11 / 3 + 1 = 4.
            AssignedHouseholdList(uiState, bottomSheetUiState, Quarter(YearMonth.now().year, (YearMonth.now().monthValue - 1) / 3 + 1))
        }
    }
}
