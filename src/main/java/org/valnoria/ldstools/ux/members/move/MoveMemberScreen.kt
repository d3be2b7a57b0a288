package org.valnoria.ldstools.ux.members.move

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object MoveMemberScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveMemberViewModel = viewModel(),
        // The drawer view model is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // Both handlers run on every composition of Content, so navigation and dialog events are
        // observed whether or not the scaffold content is visible.
        HandleNavigation(viewModel, navController)

        HandleEvent(navController)

        val drawerUiState = drawerViewModel.drawerUiState

        NavigationScaffold(
            drawerUiState = drawerUiState,
            onNavigate = { drawerViewModel.HandleDrawerNavigation(navController) },
            modifier = Modifier.fillMaxSize(),
            appBar = {
                ToolsAppBar(
                    title = stringResource(R.string.move_records_in_and_out),
                    navigationIcon = {
                        NavUpIcon { navController.navigateUp() }
                    },
                    actions = {
                        val hasMoveReportFlow by viewModel.hasMoveReportFlow.collectAsState()
                        if (hasMoveReportFlow) {
                            AppBarMenu(
                                listOf(
                                    AppBarMenuItem.OverflowItem(
                                        title = { stringResource(R.string.move_in_and_out_report) },
                                        onClick = { viewModel.onMoveReportClicked() }
                                    )
                                )
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            MemberMovePager(
                navController = navController,
                pagesFlow = viewModel.pagesFlow,
                pageToShowFlow = viewModel.pageToShowFlow,
                setPageSelected = viewModel::onPageSelected,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        }
    }

    @Composable
    private fun HandleEvent(navController: NavController) {
        (navController.currentBackStackEntry?.savedStateHandle?.getStateFlow("moveRequested", false)?.collectAsStateWithLifecycle()
            ?: remember { mutableStateOf(false) })
            .apply {
                // Shown only while the flag is true; the dialog's dismiss callback resets it.
                if (value) {
                    MoveRequestedDialog {
                        // Clearing the flag in the back stack entry's saved state closes the
                        // dialog and keeps it from showing again when the screen recomposes or is
                        // restored.
                        navController.currentBackStackEntry?.savedStateHandle?.set("moveRequested", false)
                    }
                }
            }
    }
}
