package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.appbar.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * Screen for one quarterly report entry, with the drawer, app bar menu, snackbars and a bottom
 * sheet.
 */
object QuarterlyReportEntryScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: QuarterlyReportEntryViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(
            LocalContext.current.requireActivity() as ViewModelStoreOwner
        ),
    ) {
        viewModel.HandleNavigation(navController)
        HandleEvents(viewModel, navController)

        val snackbarHostState = remember { SnackbarHostState() }
        // Captured here because getString is called inside the effect's coroutine, where
        // composition locals cannot be read.
        val context = LocalContext.current
        val snackbar = viewModel.snackbarFlow.collectAsStateWithLifecycle().value

        // Keyed on the current snackbar value, so a new message cancels a snackbar still showing
        // and starts the next one; a null value does nothing.
        LaunchedEffect(snackbar) {
            snackbar?.let {
                snackbarHostState.showSnackbar(context.getString(it))
                // Runs only after showSnackbar returns, so the view model clears the message once
                // it is dismissed, not when it first appears.
                viewModel.onSnackbarDismissed(it)
            }
        }

        val unitName by viewModel.unitNameFlow.collectAsStateWithLifecycle()
        val pages by viewModel.pagesFlow.collectAsStateWithLifecycle()

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { drawerViewModel.HandleDrawerNavigation(navController) },
            topBar = {
                ToolsAppBar(
                    title = unitName,
                    navigationIcon = {
                        NavUpIcon({ navController.navigateUp() })
                    },
                    actions = {
                        val menuItems by viewModel.menuItemsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuItems)
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { ContentPages(windowSize, viewModel, pages) }

        // Placed after the scaffold so the sheet is drawn above the pages and app bar.
        BottomSheet(
            viewModel.bottomSheetUiState,
            Modifier.sizeBottomSheetForLarge()
        )
    }

    @Composable
    fun HandleEvents(
        viewModel: QuarterlyReportEntryViewModel,
        navController: NavController
    ) {
        val actionEvent by viewModel.actionEventFlow.collectAsStateWithLifecycle()
        // Called during composition, so every recomposition while the event is still non-null
        // calls processActionEvent again; the view model has to clear the event for it to run
        // once.
        actionEvent?.also {
            viewModel.processActionEvent(navController, it)
        }
    }
}
