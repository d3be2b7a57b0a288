package org.valnoria.ldstools.ux.finance.expenses.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.finance.expenses.RefreshExpensesViewModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet

@Suppress("FunctionName")
object SummaryListScreen {

    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: SummaryListViewModel = hiltViewModel(),
        refreshViewModel: RefreshExpensesViewModel = hiltViewModel(navController.getBackStackEntry(ExpensesRoute.routeDefinition)),
    ) {
        // Navigation events from the view model's navigator flow are sent to this controller.
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        SummaryListScreen(
            searchTextFlow = viewModel.searchTextFlow,
            onSearchTextChange = { viewModel.onSearchTextChange(it) },
            refreshingFlow = refreshViewModel.isRefreshingFlow,
            onRefresh = { refreshViewModel.onRefresh() },
            expensesFlow = viewModel.expensesFlow,
            onExpenseClick = { viewModel.onExpenseClick(it) },
            unitSelectionUiState = viewModel.unitSelectionUiState,
            modifier = modifier,
        )

        // The bottom sheet is placed after the screen so it draws on top, and it reads the same
        // unit selection state the screen shows.
        UnitSelectionBottomSheet(
            unitSelectionUiState = viewModel.unitSelectionUiState,
            containerModifier = Modifier.sizeWidthForLarge(),
        )
    }
}
