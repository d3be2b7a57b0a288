package org.valnoria.ldstools.ux.missionary

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.missionary.list.MissionaryListViewModel
import org.valnoria.ldstools.ux.missionary.list.MissionaryPages
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListViewModel

/**
 * Entry point for the missionary screen: a pager over MissionaryPages inside the drawer scaffold,
 * with the referral menu, fab and snackbar tied to the current page.
 */
object MissionaryScreen {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content(
        navController: NavController,
        missionaryListViewModel: MissionaryListViewModel = hiltViewModel(),
        referralListViewModel: MissionaryReferralListViewModel = hiltViewModel(),
        // the drawer view model is shared across the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Kept across recompositions so a snackbar already showing is not lost when the state
        // object would otherwise be recreated.
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        val showSnackBar = referralListViewModel.showSnackBarFlow.collectAsStateWithLifecycle().value

        val pages = MissionaryPages.entries
        // Only read when the pager state is first created; a later emission does not move a pager
        // that rememberPagerState has already built.
        val initialPage by missionaryListViewModel.missionaryUiState
            .initialPageFlow
            .collectAsStateWithLifecycle()

        // pageCount is a lambda so the pager reads the size of the enum entries on demand; it
        // always equals the number of MissionaryPages.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = pages::size
        )

        // Keyed on the message id, so a new id restarts the effect and cancels a snackbar still on
        // screen. A null id means nothing to show.
        LaunchedEffect(showSnackBar) {
            val messageId = showSnackBar ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(context.getString(messageId), duration = SnackbarDuration.Short)
            // Runs only after showSnackbar returns, which happens when the short snackbar times
            // out or is dismissed. Clearing the id lets the same message be shown again later.
            referralListViewModel.dismissSnackbar()
        }

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.missionary),
                    navigationIcon = { MissionaryScreenNavIcon(navController) },
                    actions = MissionaryScreenActions(referralListViewModel, pages, pagerState),
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = { MissionaryScreenFab(referralListViewModel, pagerState) },
        ) { innerPadding ->
            MissionaryScreenContent(
                pagerState = pagerState,
                pages = pages,
                navController = navController,
                referralListViewModel = referralListViewModel,
                missionaryListViewModel = missionaryListViewModel,
                innerPadding = innerPadding,
            )
        }
    }
}
