package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation

object QuarterlyReportReminderScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: QuarterlyReportReminderViewModel = hiltViewModel(),
    ) {
        // Runs before the screen is drawn so navigation events from the view model are collected
        // while this content is shown.
        HandleNavigation(viewModel, navController)

        // Back navigation goes through navigateUp on the controller instead of the view model, so
        // no navigation event is needed for it.
        QuarterlyReportReminderScreen(
            uiState = viewModel.uiState,
            navClick = { navController.navigateUp() },
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}
