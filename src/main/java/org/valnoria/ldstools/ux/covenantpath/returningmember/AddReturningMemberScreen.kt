/*
 * Renders a searchable, filterable, paged list of members who can be added as returning members,
 * plus a bottom sheet to confirm adding one. Content reads state from AddReturningMemberViewModel
 * and an activity-scoped DrawerViewModel, wires up navigation, and composes sort, filter and
 * member sheets alongside the scaffold. The list collects paging items, search text and filter
 * chips from flows on the UI state, and tapping a member calls onIndividualClicked.
 * HandleBottomSheet shows the member sheet whenever bottomSheetUiState holds a member. In that
 * sheet, Add stays disabled until the spoken-with-member box is ticked, and the member's UUID and
 * unit then go to the state's onAddClicked.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.AddReturningMemberSortBottomSheet
import org.valnoria.ldstools.ux.directory.list.composables.DirectoryFilterBottomSheet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavigator
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.PreviewDrawerNavigator
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar

/**
 * Holds the view-model-bound entry point; the top-level composables below take plain state and
 * callbacks instead of view models.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object AddReturningMemberScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: AddReturningMemberViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(LocalContext.current.requireActivity()),
    ) {
        val uiState = viewModel.uiState

        HandleNavigation(viewModel, navController)

        AddReturningMemberScreen(
            state = uiState,
            drawerState = drawerViewModel.drawerUiState,
            navigator = defaultDrawerNavigator(navController),
            navigateUp = viewModel::navigateUp,
        )

        AddReturningMemberSortBottomSheet(
            uiState = uiState.addReturningMemberSortBottomSheetUiState,
            modifier = sizeBottomSheetForLarge(),
        )

        DirectoryFilterBottomSheet(
            uiState = uiState.directoryFilterBottomSheetUiState,
            modifier = sizeBottomSheetForLarge(),
        )

        // The member sheet is composed only while bottomSheetUiState holds a member; a dismiss
        // request calls the state's dismissBottomSheet.
        HandleBottomSheet(
            flow = uiState.bottomSheetUiState,
            shareReturningMembersWithMissionariesEnabled = uiState.shareReturningMembersWithMissionariesEnabled,
            onDismiss = uiState.dismissBottomSheet,
            navigateToIndividualProfile = uiState.navigateToIndividualProfile,
            onAddClicked = { _, member -> uiState.onAddClicked(member.individualUuid, member.unitNumber) },
            modifier = sizeBottomSheetForLarge(),
        )
    }

}

/**
 * Stateless layout: a NavigationScaffold with the drawer and an app bar whose up icon calls
 * navigateUp, with the list placed inside the scaffold's content padding.
 */
@Composable
fun AddReturningMemberScreen(
    state: AddReturningMemberUiState,
    drawerState: DrawerUiState,
    navigator: DrawerNavigator,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    NavigationScaffold(
        modifier = modifier,
        drawerUiState = drawerState,
        drawerNavigator = navigator,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.cpp_select_returning),
                navigationIcon = { NavUpIcon(onClick = navigateUp) },
            )
        }
    ) { paddingValues ->
        AddReturningMemberList(
            state,
            modifier
                .fillMaxSize()
                .padding(paddingValues)
        )
    }
}

/**
 * Stacks the search bar and a row of filter chips above a lazy list built from paged UiModel
 * items, where headers stick to the top while their section scrolls.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddReturningMemberList(
    state: AddReturningMemberUiState,
    modifier: Modifier,
) {
    val listState = rememberLazyListState()
    val items = state.membersFlow.collectAsLazyPagingItems()
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A null search text is shown as an empty field.
            ToolsSearchBar(searchText.orEmpty(), state.onSearchTextChanged)

            // The chip row scrolls horizontally, so any number of chips stays on a single line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp)
            ) {
                val chips by state.chipsFlow.collectAsStateWithLifecycle()
                chips.forEach { chip -> ToolsFilterChip(chip) }
            }
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxHeight(),
        ) {
            // Emits one lazy item per slot the pager reports, including slots whose data is not
            // loaded yet.
            for (index in 0 until items.itemCount) {
                // peek so that building the list does not trigger page loads
                when (val model = items.peek(index)) {
                    is UiModel.Header -> stickyHeader(key = model.adapterId, contentType = "Header") {
                        // Indexing items here, unlike peek, counts as an access, so paging loads
                        // more pages as items are actually shown; the cast relies on the slot
                        // still holding the type that peek saw.
                        TextHeader((items[index] as UiModel.Header).value, Modifier.fillMaxWidth())
                    }
                    is UiModel.Member -> item(key = model.adapterId, contentType = "ListItem") {
                        Individual(
                            member = items[index] as UiModel.Member,
                            onClick = { member -> state.onIndividualClicked(member.individualUuid) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // A null slot is a placeholder for data that is not loaded yet; it has no key,
                    // so it is identified by its position, and shows a spinner.
                    null -> item(contentType = "PlaceHolder") {
                        ListItem(
                            headlineContent = { CircularProgressIndicator() })
                    }
                }
            }
        }
    }
}

/**
 * Draws one member row; tapping anywhere on it passes the member to onClick.
 */
@Composable
fun Individual(
    member: UiModel.Member,
    onClick: (UiModel.Member) -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier.clickable { onClick(member) },
        headlineContent = { Text(text = member.displayName) },
        supportingContent = if (member.subText.isNotEmpty() || member.callings.isNotEmpty()) {
            {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    member.subText.forEach { subText -> Text(text = subText) }
                    member.callings.forEach { calling -> Text(text = calling) }
                }
            }
        } else {
            null
        },
        leadingContent = {
            PersonPhoto(member.photoUriFlow.collectAsStateWithLifecycle(null).value, null, Modifier.size(40.dp))
        },
    )
}

/**
 * Shows a modal sheet for the member currently held in flow; when the flow holds null nothing is
 * composed, so setting it back to null removes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun HandleBottomSheet(
    flow: StateFlow<UiModel.Member?>,
    shareReturningMembersWithMissionariesEnabled: Boolean,
    onDismiss: () -> Unit,
    navigateToIndividualProfile: (IndividualUuid, UnitNumber) -> Unit,
    onAddClicked: (Boolean, UiModel.Member) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet opens fully with no half-height stop, and its state is remembered outside the null
    // check so it outlives changes to the member.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    flow.collectAsStateWithLifecycle().value
        ?.let { member ->
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = modifier,
                sheetState = sheetState
            ) {
                ReturningMemberBottomSheet(
                    member = member,
                    shareWithMissionariesEnabled = shareReturningMembersWithMissionariesEnabled,
                    modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                    navigateToIndividualProfile = navigateToIndividualProfile,
                    onAddClicked = { onAddClicked(it, member) },
                )
            }
        }
}

/**
 * Confirms adding one member. Both checkbox values start unchecked and live only in this
 * composable's remembered state, so they start over each time the sheet enters composition again.
 */
@Composable
fun ReturningMemberBottomSheet(
    member: UiModel.Member,
    shareWithMissionariesEnabled: Boolean,
    modifier: Modifier,
    navigateToIndividualProfile: (IndividualUuid, UnitNumber) -> Unit,
    onAddClicked: (Boolean) -> Unit,
) {
    var shareWithMissionaries by remember { mutableStateOf(false) }
    var spokenWithMember by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = { Text(text = member.displayName) },
            modifier = Modifier.clickable { navigateToIndividualProfile(member.individualUuid, member.unitNumber) },
            supportingContent = {
                member.callings.forEach {
                    Text(text = it)
                }
            },
            leadingContent = {
                PersonPhoto(member.photoUriFlow.collectAsStateWithLifecycle(null).value, null, Modifier.size(40.dp))
            },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )

        ListItem(
            headlineContent = { Text(text = stringResource(R.string.cpp_spoken_with_member)) },
            modifier = Modifier.toggleable(
                value = spokenWithMember,
                onValueChange = {
                    spokenWithMember = it
                },
            ),
            trailingContent = { Checkbox(checked = spokenWithMember, onCheckedChange = null) },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )

        // When sharing is turned off the option is hidden and shareWithMissionaries stays false,
        // so Add reports false.
        if (shareWithMissionariesEnabled) {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.cpp_share_with_missionaries)) },
                modifier = Modifier.toggleable(
                    value = shareWithMissionaries,
                    onValueChange = {
                        shareWithMissionaries = it
                    },
                ),
                trailingContent = {
                    Checkbox(
                        checked = shareWithMissionaries,
                        onCheckedChange = null,
                    )
                },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            )
        }

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
        ) {
            // Add is enabled only after the spoken-with-member box is checked, and it passes the
            // current share choice to onAddClicked.
            FilledTonalButton(
                onClick = {
                    onAddClicked(shareWithMissionaries)
                },
                enabled = spokenWithMember,
            ) {
                Text(text = stringResource(R.string.add))
            }
        }
    }
}
