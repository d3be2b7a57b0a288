package org.valnoria.ldstools.ux.finance.expenses.approve

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.finance.expenses.RefreshExpensesViewModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet

object ApproveListScreen {
    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: ApproveListViewModel = viewModel(),
        refreshViewModel: RefreshExpensesViewModel = hiltViewModel(navController.getBackStackEntry(ExpensesRoute.routeDefinition)),
    ) {
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        // Refreshing comes from the shared view model, while list content and unit selection come
        // from this screen's own view model.
        ApproveList(
            uiStateFlow = viewModel.uiState,
            isRefreshingFlow = refreshViewModel.isRefreshingFlow(),
            unitSelectionUiState = viewModel.unitSelectionUiState,
            onRefresh = { refreshViewModel.onRefresh() },
            modifier = modifier,
        )

        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeWidthForLarge(),
        )
    }
}
