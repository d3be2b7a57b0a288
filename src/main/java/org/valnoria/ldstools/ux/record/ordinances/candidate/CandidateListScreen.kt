/*
 * Renders the candidate list for one record ordinance. Content connects the view models to
 * navigation, the drawer scaffold, the app bar and the unit selection sheet, then passes the state
 * to the internal CandidateListScreen. That composable lays a search bar and a unit chip row over
 * the list. A nested scroll connection slides this header group up as the list scrolls and back
 * down again. CandidateList turns the flat model list into sticky headers and clickable rows, and
 * the getDetails and getPhotoRef extensions build each row's text and photo.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object CandidateListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CandidateListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.record_ordinances),
                    navigationIcon = {
                        NavCloseIcon({
                            // Closing pops this screen off the back stack instead of going to a
                            // fixed destination.
                            navController.navigateUp()
                        })
                    }
                )
            },
        ) { padding ->
            CandidateListScreen(
                uiState = viewModel.uiState,
                unitSelectionUiState = viewModel.unitSelectionUiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            )
        }

        // The sheet gets the same unitSelectionUiState that the chip row below reads.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }
}

@Composable
internal fun CandidateListScreen(
    uiState: CandidateListUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // The search text is also the key for the scroll connection, so a change in the text rebuilds
    // it.
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    val density = LocalDensity.current

    // The height is the measured height of the search and chip column, set in onPlaced. The offset
    // ranges from minus that height (header hidden) to 0 (header fully shown).
    var scrollGroupHeightPx by remember { mutableStateOf(0f) }
    var scrollGroupOffsetHeightPx by remember { mutableStateOf(0f) }

    // The dp value becomes the list's bottom padding, and it is recomputed only when the height or
    // the density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) {
        with(density) { scrollGroupHeightPx.toDp() }
    }

    // Because the connection is keyed on searchText, onPreScroll always sees the current text.
    // While a search is active, the header stays pinned in view.
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Example with a 120px header and offset -30: a drag with y -50 gives -80, a
                // further -60 clamps to -120, and +200 clamps back to 0.
                scrollGroupOffsetHeightPx = when {
                    searchText.isNotEmpty() -> {
                        0f
                    }
                    else -> {
                        (scrollGroupOffsetHeightPx + available.y).coerceIn(-scrollGroupHeightPx, 0f)
                    }
                }

                // Nothing is consumed, so the list still scrolls by the full delta and the header
                // moves alongside it.
                return Offset.Zero
            }
        }
    }

    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection),
    ) {

        // A null value means the data is not loaded yet and nothing is drawn. An empty list shows
        // the no-data message.
        val candidates by uiState.candidatesFlow.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The list is shifted down by the visible part of the header, its height plus
                    // the offset. For example, 120 + (-30) gives 90px, and a fully hidden header
                    // gives 0. A graphicsLayer translation moves only the drawing, so the list
                    // keeps its full laid-out size.
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                },
        ) {
            candidates?.let { candidates ->
                if (candidates.isNotEmpty()) {
                    CandidateList(
                        uiModels = candidates,
                        scrollGroupHeightDp = scrollGroupHeightDp,
                        modifier = Modifier.fillMaxSize(),
                        onClick = uiState.onCandidateClick,
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Text(
                            text = stringResource(R.string.list_item_no_member_data),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }

        // The column is declared after the list Box, so it draws on top of the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onPlaced { coordinates ->
                    scrollGroupHeightPx = coordinates.size.height.toFloat()
                }
                .graphicsLayer {
                    // The column uses the same offset as the list's shift minus the header height,
                    // so its bottom edge always meets the list's top.
                    translationY = scrollGroupOffsetHeightPx
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text comes from the flow, and each edit goes to uiState.onSearchTextChange,
            // which feeds the flow back here.
            ToolsSearchBar(
                searchText,
                uiState.onSearchTextChange,
                placeholder = { Text(text = stringResource(R.string.search)) },
            )

            // Horizontal scrolling lets the chips run wider than the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                UnitSelectionChip(
                    chipStateFlow = unitSelectionUiState.chipStateFlow,
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CandidateList(
    uiModels: List<CandidateListUiModel>,
    scrollGroupHeightDp: Dp,
    modifier: Modifier = Modifier,
    onClick: (CandidateListUiModel.Candidate) -> Unit,
) {
    // The bottom padding equals the header height. While the list is translated down by up to that
    // height, the padding lets the last rows still scroll above the screen's bottom edge.
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp)
    ) {
        // Items are emitted in model order. Each header sticks to the top until the next header
        // pushes it off.
        uiModels.forEach { uiModel ->
            when (uiModel) {
                is CandidateListUiModel.Header -> {
                    // Keys come from adapterId and must be unique across headers and candidates,
                    // since LazyColumn rejects duplicate keys. contentType lets compositions be
                    // reused among items of the same kind.
                    stickyHeader(key = uiModel.adapterId, contentType = "Header") {
                        CandidateListHeaderItem(uiModel)
                    }
                }

                is CandidateListUiModel.Candidate -> {
                    item(key = uiModel.adapterId, contentType = "ListItem") {
                        CandidateListItem(
                            uiModel = uiModel,
                            onClick = onClick,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CandidateListHeaderItem(uiModel: CandidateListUiModel.Header) {
    // The solid surface background stops rows that scroll under the pinned header from showing
    // through.
    TextHeader(uiModel.text, Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface))
}

/**
 * The photo shows only when photos are enabled; the details lines come from getDetails.
 */
@Composable
private fun CandidateListItem(uiModel: CandidateListUiModel.Candidate, onClick: (CandidateListUiModel.Candidate) -> Unit) {
    val context = LocalContext.current
    // The whole row is clickable and passes its own candidate model to onClick.
    ListItem(
        headlineContent = { Text(uiModel.individual.displayName) },
        supportingContent = { Text(uiModel.getDetails(context)) },
        leadingContent = if (uiModel.photoEnabled) {
            { PersonPhoto(uiModel.getPhotoRef(context), null, Modifier.size(40.dp)) }
        } else null,
        modifier = Modifier.clickable { onClick(uiModel) },
    )
}

/**
 * Builds up to three lines: the birthdate with age, then the unit number when showUnit is set,
 * then the current office if there is one. For example, with a date, no unit and an office, the
 * result is two lines.
 */
internal fun CandidateListUiModel.Candidate.getDetails(context: Context): String {
    val details: StringBuilder = StringBuilder()
    val priesthoodOffice = individual.priesthoodOffice

    details.append(
        DateUtil.formatDateAndAge(context, individual.birthdate),
    )
    if (showUnit) {
        // Breaks are added only between non-empty parts, so an empty date line never leaves a
        // leading blank line.
        if (details.isNotEmpty()) {
            details.appendLine()
        }
        details.append(individual.unitNumber)
    }
    priesthoodOffice?.let {
        if (details.isNotEmpty()) {
            details.appendLine()
        }
        // The office's label resource is formatted into the current_office string.
        details.append(context.getString(R.string.current_office, context.getString(priesthoodOffice.label)))
    }

    return details.toString()
}

/**
 * Resolves the stored member photo path from the unit number, uuid and proxy, and returns it as a
 * file URI for PersonPhoto.
 */
internal fun CandidateListUiModel.Candidate.getPhotoRef(
    context: Context,
): Any = FileUtil2.getPhotoPath(
    context = context,
    type = FeatureType.MEMBERS_PHOTOS,
    unitNumber = individual.unitNumber,
    uuid = individual.uuid,
    proxy = individual.proxy
).toFileUri()
