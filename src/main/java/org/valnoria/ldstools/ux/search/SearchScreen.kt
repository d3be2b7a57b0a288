/*
 * Builds the search screen in Compose. Content gets the screen's view model and an activity-scoped
 * drawer view model from Hilt, connects navigation, and hands plain state and callbacks to the
 * stateless SearchScreen. SearchScreen places the page inside the shared navigation scaffold, with
 * a centered top bar and an up button. SearchContent collects the flows in SearchUiState to draw a
 * search bar and the result sections. User actions go back only through the callbacks carried in
 * SearchUiState, so these composables hold no search logic.
 */
package org.valnoria.ldstools.ux.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.search.composables.CallingList
import org.valnoria.ldstools.ux.search.composables.DirectoryList
import org.valnoria.ldstools.ux.search.composables.TilesList

object SearchScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: SearchViewModel = hiltViewModel(),
        // The drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // Hooks the view model's navigation handling up to navController here, outside
        // SearchScreen, so the stateless screen never needs a NavController.
        HandleNavigation(viewModel, navController)

        // Drawer navigation is passed as a composable lambda, so the scaffold runs it inside its
        // own composition instead of Content running it directly.
        SearchScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            navigateUp = {
                navController.navigateUp()
            }
        )
    }
}

/**
 * Takes only state and callbacks, which lets the preview below drive it without view models or a
 * NavController.
 */
@Composable
fun SearchScreen(
    uiState: SearchUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(id = R.string.nav_search)) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    NavUpIcon({ navigateUp() })
                },
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The scaffold's padding values go on the surrounding Box, so the search content does
            // not sit under the top bar.
            SearchContent(
                state = uiState,
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}

@Composable
private fun SearchContent(
    state: SearchUiState,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected with lifecycle awareness. Collection pauses while the screen is below
    // the started state, and the last value stays on screen.
    val directoryIndividuals by state.directoryIndividualsFlow.collectAsStateWithLifecycle()
    val returnedMissionaries by state.returnedMissionariesFlow.collectAsStateWithLifecycle()
    val callings by state.callingsFlow.collectAsStateWithLifecycle()
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Typing keeps no local state. The text goes to onSearchTextChanged and comes back through
        // searchTextFlow, so the bar always shows what the flow holds.
        ToolsSearchBar(
            searchText = searchText,
            onSearchTextChanged = { state.onSearchTextChanged(it) },
            placeholder = { Text(stringResource(R.string.search_toolbar_text)) },
        )

        // Blank covers empty and whitespace-only text, so "   " still shows the prompt instead of
        // results, even if the result flows still hold older lists.
        if (searchText.isBlank()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.search_for_results))
            }
        } else {
            // Only this results column scrolls, while the search bar above it stays fixed. The
            // bottom padding keeps the last section off the edge.
            Column(
                modifier = Modifier.fillMaxSize().padding(bottom = 8.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both directory sections share one click handler. They differ only in data, title
                // and the ShowMoreSelection they report, which tells the view model which section
                // the show-more tap came from.
                DirectoryList(
                    list = directoryIndividuals,
                    title = stringResource(R.string.nav_directory),
                    onIndividualClicked = state.onIndividualClicked,
                    onShowMoreClicked = { state.onShowMoreClicked(ShowMoreSelection.DIRECTORY) },
                )

                DirectoryList(
                    list = returnedMissionaries,
                    title = stringResource(R.string.returned_missionaries),
                    onIndividualClicked = state.onIndividualClicked,
                    onShowMoreClicked = { state.onShowMoreClicked(ShowMoreSelection.RETURNED_MISSIONARIES) },
                )

                // Callings use a separate click handler because their items are a different type,
                // and this section has no show-more action.
                CallingList(
                    list = callings,
                    title = stringResource(R.string.callings),
                    onIndividualClicked = state.onCallingIndividualClicked,
                )

                // Unlike the lists above, the tiles flow is passed in uncollected, so TilesList
                // collects it itself.
                TilesList(
                    tilesList = state.tilesFlow,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Renders the screen once for each state supplied by SearchUiStatePreviewProvider, using the
 * sample drawer state and empty navigation callbacks.
 */
@Composable
@PreviewAllDevices
fun SearchPreview(
    @PreviewParameter(SearchUiStatePreviewProvider::class) uiState: SearchUiState,
) {
    AppTheme {
        Surface {
            SearchScreen(
                uiState = uiState,
                drawerUiState = DrawerUiState.previewUiState,
                handleDrawerNavigation = {},
                navigateUp = {},
            )
        }
    }
}
