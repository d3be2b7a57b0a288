package org.valnoria.ldstools.ux.finance.expenses.reject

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

object RejectListScreen {

    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: RejectListViewModel = viewModel(),
        refreshViewModel: RefreshExpensesViewModel = hiltViewModel(navController.getBackStackEntry(ExpensesRoute.routeDefinition))
    ) {
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        RejectListScreen(
            searchTextFlow = viewModel.searchTextFlow,
            onSearchTextChange = viewModel::onSearchTextChange,
            isRefreshingFlow = refreshViewModel.isRefreshingFlow,
            onRefresh = refreshViewModel::onRefresh,
            expensesFlow = viewModel.expensesFlow,
            onExpenseClick = viewModel::onExpenseClick,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            modifier = modifier,
        )

        // Composed after the screen so the sheet draws above it; it takes its own width modifier
        // rather than the caller's modifier.
        UnitSelectionBottomSheet(viewModel.unitSelectionUiState, modifier = Modifier.sizeWidthForLarge())
    }
}
