package org.valnoria.ldstools.ux.birthday

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object BirthdayListScreen {
    @Composable
    fun Content(navController: NavController, viewModel: BirthdayListViewModel = hiltViewModel(), drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())) {
        // Events and navigation are wired before the scaffold so the controller is attached
        // whenever the screen is composed.
        HandleEvents(viewModel, navController)
        HandleNavigation(viewModel, navController)

        NavigationScaffold(drawerViewModel.drawerUiState, {
            HandleDrawerNavigation(drawerViewModel, navController)
        }, appBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_birthday_list),
                navigationIcon = {
                    NavUpIcon {
                        // Up navigation goes through the view model so it reaches the controller
                        // via HandleNavigation, like other navigation requests.
                        viewModel.navigateUp()
                    }
                },
                menu = {
                    AppBarMenu(menuItems = viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }, content = birthdayListContent(viewModel))
    }

    @Composable
    private fun HandleEvents(viewModel: BirthdayListViewModel, controller: NavController) {
        // Collected as state rather than in a side effect, so a non-null event is handed to
        // processActionEvent again on each recomposition while it remains the current value.
        viewModel.actionEventFlow.collectAsStateWithLifecycle().value?.also { event ->
            viewModel.processActionEvent(controller, event)
        }
    }
}
