/*
 * Shows a searchable list of unit members so the user can pick an officiator, with a unit chip and
 * a bottom sheet for changing the unit. Content takes its state from the Hilt view models. When
 * the view model emits a result, HandleEvent stores the chosen member number and unit number on
 * the previous back stack entry and then pops this screen. UnitOfficiator puts an app bar and the
 * search list inside the drawer scaffold. The list draws header models as sticky headers and
 * officiant models as clickable rows, and each row's text comes from getDetails.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import org.valnoria.ldstools.ui.compose3.scroll.VerticalScrollbar
import org.valnoria.ldstools.ui.compose3.scroll.materialScrollbarStyle
import org.valnoria.ldstools.ui.compose3.scroll.rememberScrollbarAdapter
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object UnitOfficiatorScreen {

    /**
     * Both view models default to Hilt. The drawer model is scoped to the activity, so it is
     * shared with the other screens of that activity rather than tied to this destination.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: UnitOfficiatorViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        // Runs on every recomposition, but only acts when the result flow holds a non-null value.
        HandleEvent(viewModel.setResultAndPopFlow, navController)
        UnitOfficiator(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            onNavClick = { navController.navigateUp() },
        )
    }

    @Composable
    private fun HandleEvent(
        flow: EventStateFlow<UnitOfficiatorViewModel.Result?>,
        controller: NavController,
    ) {
        // A null value means there is nothing to deliver, so the composable returns before
        // touching the back stack.
        val zone = flow.collectAsStateWithLifecycle().value ?: return
        // The value must be written before popBackStack, because after the pop
        // previousBackStackEntry would name a different entry. If there is no previous entry, the
        // safe calls skip the write and the screen still pops.
        controller.previousBackStackEntry?.savedStateHandle?.set(
            "OFFICIANT_MRN_AND_UNIT_NUMBER",
            OfficiantMrnAndUnitNumber(zone.mrn, zone.unitNumber)
        )
        controller.popBackStack()
        // The handled value is passed to reset once navigation is done, so that value is not
        // processed again.
        flow.reset(zone)
    }

}

@Composable
internal fun UnitOfficiator(
    uiState: UnitOfficiantUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onNavClick: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.select_officiator),
                navigationIcon = { UnitOfficiatorNavigationIcon(onNavClick) },
            )
        },
    ) { innerPadding ->
        UnitOfficiatorSearchList(
            uiState = uiState,
            unitSelectionUiState = unitSelectionUiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(innerPadding),
        )
    }

    // The sheet sits outside the scaffold content and gets the same unitSelectionUiState as the
    // chip in the list.
    UnitSelectionBottomSheet(unitSelectionUiState, Modifier.sizeBottomSheetForLarge())
}

@Composable
private fun UnitOfficiatorSearchList(
    uiState: UnitOfficiantUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // The search bar, the chip row and the results are stacked from the top, and the results box
    // fills the remaining space.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
        ToolsSearchBar(
            searchText = searchText,
            onSearchTextChanged = uiState.onSearchTextChange,
        )

        // The row scrolls horizontally, so the chip stays reachable when it is wider than the
        // screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            UnitSelectionChip(unitSelectionUiState.chipStateFlow)
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // While the flow holds null, the box stays blank. An empty list still builds the empty
            // LazyColumn and overlays the no-results card at the top center.
            val officiants = uiState.dataFlow.collectAsStateWithLifecycle().value
            officiants?.let {
                OfficiantsList(
                    officiants = officiants,
                    modifier = Modifier.fillMaxSize(),
                    onClick = uiState.onOfficiantClick,
                )
                if (officiants.isEmpty()) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 16.dp)
                            .align(Alignment.TopCenter),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    ) {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource(R.string.members_search_no_results),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
            }
        }
    }
}


/**
 * Declared on BoxScope so the scrollbar can use align inside the caller's Box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BoxScope.OfficiantsList(
    officiants: List<UnitOfficiantUiModel>,
    modifier: Modifier = Modifier,
    onClick: (UnitOfficiantUiModel.Officiant) -> Unit,
) {
    val state = rememberLazyListState()
    LazyColumn(modifier, state = state) {
        // The order of the items follows the list as given. Headers stick while their group
        // scrolls, and any model that is neither a Header nor an Officiant is skipped. Each
        // adapterId must be unique across the whole list, since LazyColumn rejects duplicate keys.
        for (officiant in officiants) {
            if (officiant is UnitOfficiantUiModel.Header) {
                stickyHeader(
                    key = officiant.adapterId,
                    contentType = "Header",
                ) {
                    UnitOfficiantHeader(officiant)
                }
            } else if (officiant is UnitOfficiantUiModel.Officiant) {
                item(
                    key = officiant.adapterId,
                    contentType = "ListItem",
                ) {
                    UnitOfficiantListItem(onClick, officiant)
                }
            }
        }
    }
    // The scrollbar reads the same LazyListState as the column, so it follows the list position.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(scrollState = state),
        modifier = Modifier
            .fillMaxHeight()
            .align(Alignment.CenterEnd)
            .padding(end = 4.dp),
        style = materialScrollbarStyle(),
    )
}

/**
 * Builds the members-photo path from the individual's unit number, uuid and proxy, then converts
 * it to a file URI. The result is typed Any? to match what PersonPhoto accepts.
 */
internal fun UnitOfficiantUiModel.Officiant.getPhotoRef(
    context: Context
): Any? {
    val imageFile = FileUtil2.getPhotoPath(
        context = context,
        type = FeatureType.MEMBERS_PHOTOS,
        unitNumber = individual.unitNumber,
        uuid = individual.uuid,
        proxy = individual.proxy
    )
    return imageFile.toFileUri()
}

/**
 * Joins up to three lines. For example, with showUnit true and an office present, the result is
 * the formatted birthdate and age, a newline, the unit name, a newline, and the current-office
 * text. A newline is added only when something is already written, so an empty date part never
 * leaves a leading line break.
 */
fun UnitOfficiantUiModel.Officiant.getDetails(context: Context): String {
    val individual = individual
    val priesthoodOffice = individual.priesthoodOffice
    return buildString {
        append(DateUtil.formatDateAndAge(context, individual.birthdate))
        if (showUnit) {
            if (isNotEmpty()) append('\n')
            append(individual.unitName)
        }
        // The office line is left out entirely when priesthoodOffice is null. Its label is a
        // string resource that is substituted into the current_office format.
        priesthoodOffice?.let { office ->
            if (isNotEmpty()) append('\n')
            append(context.getString(R.string.current_office, context.getString(office.label)))
        }
    }
}

@Composable
private fun UnitOfficiatorNavigationIcon(onNavClick: () -> Unit) {
    // Uses the close icon, which calls the same callback Content wires to navigateUp.
    NavCloseIcon(onNavClick)
}

@Composable
private fun UnitOfficiantHeader(header: UnitOfficiantUiModel.Header) {
    // The Surface gives the sticky header its own background, so rows scrolling beneath it do not
    // show through.
    Surface(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = header.value,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

/**
 * The photo is shown only when photos are enabled; the details lines come from getDetails.
 */
@Composable
private fun UnitOfficiantListItem(
    onClick: (UnitOfficiantUiModel.Officiant) -> Unit,
    officiant: UnitOfficiantUiModel.Officiant,
) {
    // The context is read once here and passed to both getDetails and getPhotoRef.
    val context = LocalContext.current
    ListItem(
        headlineContent = { Text(officiant.individual.displayName) },
        supportingContent = { Text(officiant.getDetails(context)) },
        leadingContent = if (officiant.photoEnabled) {
            { PersonPhoto(officiant.getPhotoRef(context), null, Modifier.size(40.dp)) }
        } else null,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(officiant) },
    )
}
