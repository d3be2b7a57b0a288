package org.valnoria.ldstools.ux.temple

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.WindowSize

object TempleScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: TempleViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        val selectedUnitNumber by viewModel.allTemplesUiState.selectedUnitNumberFlow.collectAsStateWithLifecycle()
        val selectedTempleName by viewModel.detailsUiState.nameFlow.collectAsStateWithLifecycle()
        // Nothing is shown until the user's own temple is known
        val myTemple =
            viewModel.allTemplesUiState.myTempleFlow.collectAsStateWithLifecycle().value
                ?: return
        // A selected unit number of 0 counts as the user's own temple, as does a match with
        // myTemple, so getScreenType gets isMyUnit true for both.
        val screenType = getScreenType(
            windowSize = windowSize,
            isMyUnit = myTemple.unitNumber == selectedUnitNumber || selectedUnitNumber == 0L
        )

        // Runs after the early return, so navigation events are handled only once myTemple is
        // known.
        viewModel.HandleNavigation(navController = navController)

        // Back in DETAIL returns to the user's own temple by selecting myTemple rather than
        // leaving the screen; in LIST and LIST_DETAIL it navigates up.
        BackHandler {
            when (screenType) {
                ScreenType.DETAIL -> {
                    viewModel.allTemplesUiState.onTempleClicked(myTemple)
                }

                else -> {
                    navController.navigateUp()
                }
            }
        }

        // The pager always has two pages; initialPage is read only when the state is first
        // created, so later changes to initialPageFlow do not move it.
        val pagerState = rememberPagerState(
            initialPage = viewModel.allTemplesUiState.initialPageFlow.collectAsStateWithLifecycle().value,
            pageCount = { 2 }
        )

        NavigationScaffold(
            uiState = drawerViewModel.drawerUiState,
            onHandleDrawerNav = {
                drawerViewModel.HandleDrawerNavigation(
                    navController = navController,
                )
            },
            topBar = {
                ToolsAppBar(
                    title = when (screenType) {
                        // In DETAIL the bar shows the selected temple's name from detailsUiState;
                        // the list layouts use the fixed temples title.
                        ScreenType.DETAIL -> selectedTempleName
                        ScreenType.LIST, ScreenType.LIST_DETAIL -> stringResource(R.string.nav_temples)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        when (screenType) {
                            // Mirrors the BackHandler: the up icon in DETAIL selects myTemple
                            // instead of popping the back stack, so both paths stay in step.
                            ScreenType.DETAIL -> NavUpIcon({ viewModel.allTemplesUiState.onTempleClicked(myTemple) })
                            ScreenType.LIST, ScreenType.LIST_DETAIL -> NavUpIcon({ navController.navigateUp() })
                        }
                    },
                )
            },
        ) {
            Content(
                screenType = screenType,
                viewModel = viewModel,
                pagerState = pagerState,
                navController = navController
            )
        }
    }
}
