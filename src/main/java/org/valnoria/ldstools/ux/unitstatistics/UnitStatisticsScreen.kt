package org.valnoria.ldstools.ux.unitstatistics

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.WindowSize

object UnitStatisticsScreen {
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: UnitStatisticsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        val isDetailsOpen by viewModel.isDetailOpenFlow.collectAsStateWithLifecycle()
        // The screen type depends on both window size and whether a detail is open, so the same
        // state can show list, detail or another layout on different widths.
        val type = getScreenType(windowSize, isDetailsOpen)

        val title by viewModel.titleFlow.collectAsStateWithLifecycle()

        // System back closes the open detail pane first and only leaves the screen when no detail
        // is shown, matching the app bar up icon below.
        BackHandler {
            if (type == ScreenType.DETAIL) {
                viewModel.onDetailBackClicked()
            } else {
                viewModel.navigateUp()
            }
        }

        // Handle navigation calls from the viewModel
        viewModel.HandleNavigation(navController)

        // Handle action events emitted by the viewModel
        HandleEvents(viewModel, navController)

        NavigationScaffold(
            uiState = drawerViewModel.drawerUiState,
            handleNavigation = { drawerViewModel.HandleDrawerNavigation(navController) },
            topBar = {
                ToolsAppBar(
                    title = if (type == ScreenType.DETAIL) title ?: stringResource(R.string.empty_string) else stringResource(id = R.string.report_unit_statistics),
                    navigationIcon = { NavUpIcon({ if (type == ScreenType.DETAIL) viewModel.onDetailBackClicked() else viewModel.navigateUp() }) },
                    actions = {
                        if (type != ScreenType.LIST) {
                            // The menu is shown for every type except the list, so list-only
                            // layouts get no actions.
                            AppBarMenu(menuItems = viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        ) { paddingValues ->
            UnitStatisticsScreen(
                modifier = Modifier.padding(paddingValues),
                type = type,
                screenState = viewModel.screenStateFlow.collectAsStateWithLifecycle().value,
                setAutoReport = viewModel::setAutoReport,
                onListInteraction = { viewModel.interactWithList() },
            )
        }
    }

    @Composable
    private fun HandleEvents(viewModel: UnitStatisticsViewModel, navController: NavController) {
        val actionEvent by viewModel.actionEventFlow.collectAsStateWithLifecycle()
        // The event is dispatched on every recomposition while it stays non-null, so
        // processActionEvent must clear or replace the flow value or the same event runs again.
        actionEvent?.let {
            viewModel.processActionEvent(navController, it)
        }
    }
}

@Composable
internal fun getScreenType(
    windowSize: WindowSize,
    isShowingIndividuals: Boolean,
): ScreenType = when (windowSize) {
    // Compact windows show one pane, so the individuals flag picks detail or list; wider sizes
    // always show both panes.
    WindowSize.COMPACT -> if (isShowingIndividuals) ScreenType.DETAIL else ScreenType.LIST
    else -> ScreenType.LIST_DETAIL
}
