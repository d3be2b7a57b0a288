/*
 * Builds the Compose screen that shows the individuals on one custom list. Content connects the
 * view model to navigation: it collects action events and one-shot events, runs them against the
 * NavController, and hands the UI state plus the drawer state to a stateless screen function. That
 * function lays out a drawer scaffold whose app bar title and menu come from the UI state. The
 * body switches between a spinner, an empty-list message and a clickable row per individual. Row
 * clicks go back through the UI state's onIndividualClicked callback.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object CustomListViewScreen {
    /**
     * The drawer view model is obtained with the activity as its owner rather than this
     * destination, so its state outlives this screen's back stack entry.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListViewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {

        HandleNavigation(viewModel, navController)
        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        // Both collectors run on each recomposition of Content, and each acts only when its flow
        // holds a non-null value.
        HandledActionEvents(viewModel, navController)
        HandleEvents(viewModel, navController)

        CustomListViewScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }

    /**
     * Passes the latest action event, together with the NavController, to the view model, and
     * skips a null value. Unlike HandleEvents, this function does not reset the value itself.
     */
    @Composable
    private fun HandledActionEvents(viewModel: CustomListViewViewModel, navController: NavController) {
        viewModel.actionEventsFlow.collectAsStateWithLifecycle().value?.apply {
            viewModel.processActionEvent(navController, this)
        }
    }

    @Composable
    private fun HandleEvents(viewModel: CustomListViewViewModel, navController: NavController) {
        // Acts on the current event and then passes it to reset. Without the reset, a
        // recomposition that still sees the same value would navigate or pop a second time.
        viewModel.eventFlow.collectAsStateWithLifecycle().value?.apply {
            when (this) {
                is CustomListViewEvent.Navigate -> {
                    navController.navigate(route)
                }

                CustomListViewEvent.Finish -> {
                    // Finish pops this destination off the back stack; it does not close the
                    // activity.
                    navController.popBackStack()
                }
            }
            viewModel.eventFlow.reset(this)
        }
    }
}

/**
 * Stateless layout that gets everything it shows through parameters, so it can be driven without
 * any view model. Drawer navigation arrives as a composable lambda.
 */
@Composable
internal fun CustomListViewScreen(
    uiState: CustomListViewUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    // A null list name is shown as an empty title until the list is loaded.
    val title by uiState.listNameFlow.collectAsStateWithLifecycle()

    // The scaffold's padding values are applied to the list body, so the content is laid out
    // inside the area the scaffold leaves free.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = title ?: "",
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(navigateUp) },
                actions = { AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value) },
            )
        },
    ) { paddingValues ->
        CustomListView(
            uiState = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
    }
}

@Composable
private fun CustomListView(
    uiState: CustomListViewUiState,
    modifier: Modifier = Modifier,
) {
    val individualsState by uiState.individualsFlow.collectAsStateWithLifecycle()
    // Read once outside the LazyColumn, because the item lambdas need the context for the photo
    // path lookup.
    val context = LocalContext.current

    // Copied into a local val because a delegated property cannot be smart cast to Data.
    when (val state = individualsState) {
        IndividualsState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is IndividualsState.Data -> if (state.data.isEmpty()) {
            Box(modifier.fillMaxSize().padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.list_is_empty))
            }
        } else {
            LazyColumn(modifier.fillMaxSize()) {
                // Rows are keyed by uuid so each row's remembered state stays with its individual
                // when the list changes or reorders. Duplicate uuids would make the lazy list
                // throw.
                items(state.data, key = { it.uuid }) { item ->
                    // Keyed on item so the path is worked out again only when the row's item changes.
                    val photoRef = remember(item) {
                        FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, item.unitNumber, item.uuid, false)
                    }
                    // CustomListPhotoContent returns a composable, which is invoked here with ().
                    // A click passes the whole item to the UI state.
                    ListItem(
                        headlineContent = { Text(item.displayName) },
                        leadingContent = { CustomListPhotoContent(photoRef)() },
                        modifier = Modifier.clickable { uiState.onIndividualClicked(item) },
                    )
                }
            }
        }
    }
}
