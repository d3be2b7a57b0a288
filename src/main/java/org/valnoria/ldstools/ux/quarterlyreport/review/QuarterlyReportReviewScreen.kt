/*
 * Chooses which quarterly report review layout to show from the window size and whether a section
 * is open, and wires each layout to the same view model state. Compact windows switch between the
 * section list and a single detail pane, while wider windows show both side by side. The model and
 * navController go to HandleNavigation before any layout is picked.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.mobile.ui.compose.WindowSize

object QuarterlyReportReviewScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        model: QuarterlyReportReviewViewModel = hiltViewModel(),
    ) {
        HandleNavigation(model, navController)

        // Collected with lifecycle awareness, so collection pauses while the screen is below the
        // started state. Each new value recomposes this content and can switch the layout.
        val isSectionOpen by model.isSectionOpenFlow.collectAsStateWithLifecycle()
        val screenType = windowSize.getScreenType(isSectionOpen)
        when (screenType) {
            ScreenType.LIST ->
                QuarterlyReportReviewListScreen(
                    unitNameFlow = model.unitNameFlow,
                    uiState = model.listUiState,
                    onNavUp = { navController.navigateUp() },
                )

            ScreenType.DETAILS ->
                QuarterlyReportReviewDetailScreen(
                    unitNameFlow = model.unitNameFlow,
                    uiState = model.detailUiState,
                    isTwoPane = false,
                    onBackClick = { model.onDetailBackClick() },
                )

            ScreenType.LIST_AND_DETAILS ->
                QuarterlyReportReviewListDetailScreen(
                    listUiState = model.listUiState,
                    detailUiState = model.detailUiState,
                    unitNameFlow = model.unitNameFlow,
                    onNavUp = { navController.navigateUp() },
                )
        }

    }

}

internal fun WindowSize.getScreenType(
    isSectionOpen: Boolean,
) = when (this) {
    // Only compact windows read isSectionOpen: COMPACT with true gives DETAILS, and any wider size
    // gives LIST_AND_DETAILS whatever the flag.
    WindowSize.COMPACT -> if (isSectionOpen) ScreenType.DETAILS else ScreenType.LIST
    else -> ScreenType.LIST_AND_DETAILS
}
