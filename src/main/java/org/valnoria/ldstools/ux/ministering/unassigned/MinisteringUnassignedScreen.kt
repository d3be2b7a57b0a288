/*
 * Shows households that have no ministering assignment as a searchable list with pull-to-refresh,
 * and opens a bottom sheet listing a household's heads and children. UnassignedHouseholdList
 * collects the list, refresh and sheet flows from its two UI state holders and sends search edits,
 * refresh requests and taps back through their callbacks. Tapping a record only calls
 * onEntryClicked. The sheet appears whenever the sheet state's household flow holds a value.
 * BottomSheet reads that same flow again and draws nothing while it is null. The preview builds
 * both states from fixed MutableStateFlows.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun UnassignedHouseholdList(
    uiState: MinisteringUnassignedUiState,
    bottomSheetUiState: MinisteringUnassignedBottomsSheetUiState,
    dismissBottomSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new list emitted
    // recomposes the rows below.
    val unassignedHouseholds by uiState.unassignedHouseholdFlow.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState()
    val bottomSheetHousehold by bottomSheetUiState.householdFlow.collectAsStateWithLifecycle()
    // Visibility follows the flow alone: dismissing only calls dismissBottomSheet, so the sheet
    // stays composed until the household flow goes back to null.
    if (bottomSheetHousehold != null) {
        ModalBottomSheet(
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = sheetState,
            onDismissRequest = { dismissBottomSheet() },
        ) {
            BottomSheet(bottomSheetUiState)
        }
    }

    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    // The indicator follows isRefreshing from the flow rather than local state, so it keeps
    // spinning until refreshData's work sets that flow back to false.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { uiState.refreshData() })

    // The controller can be null when no keyboard controller is available, hence the safe call
    // when a row is tapped.
    val focusManager = LocalSoftwareKeyboardController.current

    // pullRefresh listens through nested scrolling, so a pull is only picked up once the inner
    // scrolling column is already at its top.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier sizes this column, not the Box, so the refresh gesture area and
        // indicator are not affected by it.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )

            // Every entry is composed at once inside a plain scrolling column, not lazily, so long
            // lists compose all rows.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Headers and records render in exactly the order the flow emits them; with the
                // preview list, "A" appears as a heading followed by two name rows.
                unassignedHouseholds.forEach { item ->
                    when (item) {
                        is UnassignedHousehold.Header ->
                            TextHeader(item.headerText)

                        is UnassignedHousehold.Record -> {
                            ListItem(
                                modifier = Modifier.clickable {
                                    // Hides the keyboard left open by the search bar before
                                    // handing the record on, so it does not stay over the sheet
                                    // that may follow.
                                    focusManager?.hide()
                                    uiState.onEntryClicked(item)
                                },
                                headlineContent = { Text(item.unassigned.displayName) },
                            )
                        }

                        // Ignore anything else
                        else -> {}
                    }
                }
            }
        }

        // Declared after the Column so it draws on top of the list, centred at the top of the Box.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun BottomSheet(
    state: MinisteringUnassignedBottomsSheetUiState,
) {
    // Returning early on null leaves the sheet content empty instead of failing while the flow is
    // cleared.
    val household = state.householdFlow.collectAsStateWithLifecycle().value ?: return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(household.displayName)
        }

        // Heads are listed first; each row, like the child rows, passes its own member to
        // onIndividualClicked.
        household.heads.forEach { member ->
            ListItem(
                modifier = Modifier.clickable { state.onIndividualClicked(member) },
                headlineContent = { Text(member.displayName) },
                leadingContent = { PersonPhoto(member.thumbnail, member.displayName, Modifier.size(40.dp)) },
            )
        }

        val children = household.children
        // The divider only separates two groups, so it is skipped when a household has no
        // children.
        if (children.isNotEmpty()) {
            Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            children.forEach { member ->
                ListItem(
                    modifier = Modifier.clickable { state.onIndividualClicked(member) },
                    headlineContent = { Text(member.displayName) },
                    leadingContent = { PersonPhoto(member.thumbnail, member.displayName, Modifier.size(40.dp)) },
                )
            }
        }
    }
}


@PreviewAllDevices
@Composable
fun MinisteringUnassignedPreview() {
    // The second record is a copy that differs only in displayName, which is enough to show two
    // rows.
    val display = DisplayUnassigned.DisplayUnassignedHousehold(
        "", 0L, "Anakin Skywalker", null, null, null, null
    )
    val uiState = MinisteringUnassignedUiState(
        unassignedHouseholdFlow = MutableStateFlow(
            listOf(
                UnassignedHousehold.Header("A"),
                UnassignedHousehold.Record(display),
                UnassignedHousehold.Record(display.copy(displayName = "Asoka Tano"))
            )
        ),
        searchTextFlow = MutableStateFlow(""),
        isRefreshingFlow = MutableStateFlow(false),
        MutableStateFlow(emptyList()),
        refreshData = {},
        onSearchTextChanged = {},
        onEntryClicked = {},
    )
    AppTheme {
        Surface {
            UnassignedHouseholdList(
                uiState = uiState,
                bottomSheetUiState = MinisteringUnassignedBottomsSheetUiState(
                    householdFlow = MutableStateFlow(null),
                    onIndividualClicked = {},
                ),
                dismissBottomSheet = {},
                modifier = Modifier,
            )
        }
    }
}
