/*
 * Picks which quarterly report layout to draw and wires it to view model state. Content collects
 * four view model flows in a lifecycle-aware way and passes the window size, section-open flag and
 * display type to getScreenType. It then renders one matching screen, fed from
 * QuarterlyReportViewModel and a DrawerViewModel scoped to the activity. A null screen type draws
 * nothing.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.quarterlyreport.ScreenType.DETAILS
import org.valnoria.ldstools.ux.quarterlyreport.ScreenType.LIST
import org.valnoria.ldstools.ux.quarterlyreport.ScreenType.LIST_AND_DETAILS
import org.valnoria.ldstools.ux.quarterlyreport.ScreenType.SUBMISSION_REPORT
import org.valnoria.mobile.ui.compose.WindowSize

object QuarterlyReportScreen {

    /**
     * The drawer view model is obtained with the activity as owner, so its drawer state outlives
     * this destination instead of being recreated with it.
     */
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: QuarterlyReportViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        HandleNavigation(viewModel, navController)

        val displayType by viewModel.quarterlyReportUnitDisplayTypeFlow.collectAsStateWithLifecycle()
        val isSectionOpen by viewModel.isSectionOpenFlow.collectAsStateWithLifecycle()
        val showUnitSwitcher by viewModel.showUnitSwitcherFlow.collectAsStateWithLifecycle()
        val unitName by viewModel.unitNameFlow.collectAsStateWithLifecycle()

        // This is recomputed on each recomposition, so a change in window size alone can switch
        // DETAILS to LIST_AND_DETAILS without any view model state changing.
        val screenType = getScreenType(windowSize, isSectionOpen, displayType)

        @Suppress("BranchesInspection")
        when (screenType) {
            SUBMISSION_REPORT -> QuarterlyReportSubmissionScreen(
                uiState = viewModel.submissionsUiState,
                unitSelectionUiState = viewModel.unitSelectionUiState,
                drawerUiState = drawerViewModel.drawerUiState,
                handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
                onNavUp = { navController.navigateUp() },
            )

            LIST -> QuarterlyReportListScreen(
                unitName = unitName.takeIf { !showUnitSwitcher },
                uiState = viewModel.listUiState,
                unitSelectionUiState = viewModel.unitSelectionUiState.takeIf { showUnitSwitcher },
                drawerUiState = drawerViewModel.drawerUiState,
                handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
                onNavUp = { navController.navigateUp() },
            )

            DETAILS -> QuarterlyReportDetailScreen(
                uiState = viewModel.detailsUiState,
                drawerUiState = drawerViewModel.drawerUiState,
                unitName = unitName,
                handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
                onBackClick = { viewModel.onDetailBackClick() }
            )

            LIST_AND_DETAILS -> QuarterlyReportListDetailScreen(
                unitName = unitName.takeIf { !showUnitSwitcher },
                listUiState = viewModel.listUiState,
                detailsUiState = viewModel.detailsUiState,
                unitSelectionUiState = viewModel.unitSelectionUiState.takeIf { showUnitSwitcher },
                drawerUiState = drawerViewModel.drawerUiState,
                onInteractWithList = { viewModel.interactWithList() },
                onInteractWithDetails = { viewModel.interactWithDetails() },
                handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
                onUpClick = { navController.navigateUp() }
            )

            // A null display type gives no screen type, so nothing is drawn until the flow
            // supplies one.
            null -> {}
        }
    }

}

/**
 * A null display type returns null. SUBMISSION_REPORT wins regardless of window size. For any
 * other type, COMPACT gives DETAILS when isSectionOpen is true and LIST when it is false. Every
 * non-COMPACT size gives LIST_AND_DETAILS and ignores isSectionOpen.
 */
internal fun getScreenType(
    windowSize: WindowSize,
    isSectionOpen: Boolean,
    quarterlyReportUnitDisplayType: QuarterlyReportUnitDisplayType?
): ScreenType? =
    quarterlyReportUnitDisplayType?.let {
        if (it == QuarterlyReportUnitDisplayType.SUBMISSION_REPORT) {
            ScreenType.SUBMISSION_REPORT
        } else {
            when (windowSize) {
                WindowSize.COMPACT -> if (isSectionOpen) ScreenType.DETAILS else ScreenType.LIST
                else -> ScreenType.LIST_AND_DETAILS
            }
        }
    }
