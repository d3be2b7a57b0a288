/*
 * Renders the drawer's contents as its own nested NavHost. The top-level menu is the start
 * destination, and each section sub-menu is a separate destination that receives its own slice of
 * the view model's drawer UI state. Route events from the view model's event flow drive the local
 * controller. The enabled flag governs both system back handling and a forced return to the
 * top-level menu, and every screen gets closeDrawer.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.valnoria.ldstools.core.ui.nav.drawer.screen.FinanceDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.screen.ManageRecordsDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.screen.MinisteringAndWelfareDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.screen.MissionaryDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.screen.ReportsDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.screen.TempleAndFamilyHistoryDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.screen.TopLevelMenu
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.mobile.navigation.NavRouteDefinition

@Composable
fun DrawerNavGraph(
    enabled: Boolean,
    closeDrawer: () -> Unit,
    model: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
) {
    val drawerUiState = model.drawerUiState
    val startRoute = TopLevelDrawerRoute.routeDefinition
    val controller: NavHostController = rememberNavController()

    // Runs on every recomposition before the NavHost is built, so any pending route event is
    // navigated to here first.
    HandleInternalDrawerNavigation(
        model = model,
        navController = controller,
    )

    // While disabled, fall back to the top-level menu
    if (!enabled) {
        // Pops with inclusive set to false, so the top-level menu itself stays on the stack. This
        // runs during composition each time the graph recomposes while disabled, and does nothing
        // if the top-level menu is already current.
        controller.popBackStack(startRoute.value, false)
    }

    NavHost(
        navController = controller,
        startDestination = startRoute.value,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
    ) {
        composable(TopLevelDrawerRoute.routeDefinition.value) {
            TopLevelMenu(
                drawerUiState.topLevelDrawerUiState,
                closeDrawer,
            )
        }
        // Sub-menus, unlike the top-level menu, get a third callback that pops the local back
        // stack one step.
        composable(ManageRecordsDrawerRoute.routeDefinition.value) {
            ManageRecordsDrawer(
                drawerUiState.manageRecordsUiState,
                closeDrawer,
                { controller.popBackStack() },
            )
        }
        composable(MinisteringAndWelfareDrawerRoute.routeDefinition.value) {
            MinisteringAndWelfareDrawer(
                drawerUiState.ministeringDrawerUiState,
                closeDrawer,
                { controller.popBackStack() },
            )
        }
        composable(FinanceDrawerRoute.routeDefinition.value) {
            FinanceDrawer(
                drawerUiState.financeUiState,
                closeDrawer,
                { controller.popBackStack() },
            )
        }
        composable(MissionaryDrawerRoute.routeDefinition.value) {
            MissionaryDrawer(
                drawerUiState.missionaryUiState,
                closeDrawer,
                { controller.popBackStack() },
            )
        }
        composable(TempleAndFamilyHistoryDrawerRoute.routeDefinition.value) {
            TempleAndFamilyHistoryDrawer(
                drawerUiState.templeAndFamilyHistoryUiState,
                closeDrawer,
                { controller.popBackStack() },
            )
        }
        composable(ReportsDrawerRoute.routeDefinition.value) {
            ReportsDrawer(
                drawerUiState.reportUiState,
                closeDrawer,
                { controller.popBackStack() },
            )
        }
    }

    // System back is intercepted only while enabled. At the top-level menu it closes the drawer;
    // from a sub-menu it returns one level.
    BackHandler(enabled = enabled) {
        if (controller.currentDestination?.route == startRoute.value) {
            closeDrawer()
        } else {
            controller.popBackStack()
        }
    }
}

@Composable
fun HandleInternalDrawerNavigation(model: DrawerViewModel, navController: NavHostController) {
    // The outer value is the collected state and may be null, and the inner value is the route
    // string. When either is null, no navigation happens. A non-null route is navigated to, and
    // then the flow's reset is called with that route.
    model.drawerEventsFlow.collectAsStateWithLifecycle().value?.value?.let { route ->
        navController.navigate(route)
        model.drawerEventsFlow.reset(NavRouteDefinition(route))
    }
}
