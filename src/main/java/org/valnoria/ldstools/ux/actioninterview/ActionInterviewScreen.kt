package org.valnoria.ldstools.ux.actioninterview

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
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

@Composable
private fun getScreenType(size: WindowSize, expanded: Boolean) =
    when (size) {
        // Compact windows show one pane at a time, and the expanded flag picks detail over list;
        // any wider size shows both.
        WindowSize.COMPACT -> if (expanded) ScreenType.Detail else ScreenType.List
        else -> ScreenType.ListAndDetail
    }

object ActionInterviewScreen {
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: ActionInterviewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        val isDetailOpen by viewModel.isDetailOpenFlow.collectAsStateWithLifecycle()
        val sectionName by viewModel.sectionNameFlow.collectAsStateWithLifecycle()
        // Whether back and the nav icon close the detail pane or leave the screen depends on both
        // window size and whether a detail is open.
        val screenType = getScreenType(windowSize, isDetailOpen)

        // System back follows the same two branches as the app bar's up icon, so both exits behave
        // alike.
        BackHandler {
            if (screenType == ScreenType.Detail) {
                viewModel.personUiState.onBackClicked()
            } else {
                viewModel.navigateUp()
            }
        }

        viewModel.HandleNavigation(navController)
        HandleEvents(viewModel, navController)

        NavigationScaffold(
            uiState = drawerViewModel.drawerUiState,
            handleNavigation = { HandleDrawerNavigation(drawerViewModel, navController = navController) },
            topBar = {
                val title = if (screenType == ScreenType.Detail) sectionName
                    ?: R.string.empty_string else R.string.report_action_interview_list
                ToolsAppBar(
                    text = stringResource(title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(onClick = {
                            if (screenType == ScreenType.Detail) {
                                viewModel.personUiState.onBackClicked()
                            } else {
                                viewModel.navigateUp()
                            }
                        })
                    },
                    actions = {
                        if (screenType != ScreenType.List) {
                            // The menu flow is collected only while this branch is composed.
                            AppBarMenu(menuItems = viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                        }
                    },
                )
            },
        ) {
            listDetailContent(
                screenType = screenType,
                viewModel = viewModel,
            )
        }
    }

    @Composable
    fun HandleEvents(viewModel: ActionInterviewViewModel, navController: NavController) {
        // The flow's current value is read on every recomposition, so a non-null event is
        // processed again on each recomposition until the flow moves past it.
        viewModel.actionEventFlow.collectAsStateWithLifecycle().value?.also { event ->
            viewModel.processActionEvent(navController, event)
        }
    }
}
