package org.valnoria.ldstools.ux.finance.expenses.category

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Hosts the expense category flow, swapping between select, parent select and create subcategory
 * screens based on the view model's current UI state.
 */
object ExpenseCategoriesScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ExpenseCategoriesViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(requireActivity(LocalContext.current)),
    ) {
        // Navigation events from the view model are observed here so they reach the nav controller
        // before the scaffold draws.
        viewModel.HandleNavigation(navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            onDrawerNavigation = {
                drawerViewModel.HandleDrawerNavigation(navController)
            },
            modifier = Modifier.fillMaxSize(),
            topAppBar = {
                val title by viewModel.titleFlow.collectAsState()
                val subtitle by viewModel.subtitleFlow.collectAsState()
                ToolsAppBar(
                    title = stringResource(title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavCloseIcon(onClick = { viewModel.onUpClicked() }) },
                    subtitle = subtitle?.let { stringResource(R.string.quote, it) },
                    actions = {
                        AppBarMenu(viewModel.menuActionsFlow.collectAsState().value)
                    }
                )
            }
        ) { padding ->
            val modifier = Modifier.sizeForLarge().padding(padding)

            // The when must cover every UI state type; a new state needs a matching screen branch
            // here.
            val uiState = viewModel.uiStateFlow.collectAsState().value
            when (uiState) {
                is SelectCategoryUiState -> SelectCategoryScreen(state = uiState, modifier = modifier)
                is SelectParentCategoryUiState -> SelectParentCategoryScreen(state = uiState, modifier = modifier)
                is CreateSubcategoryUiState -> CreateSubcategoryScreen(state = uiState, modifier = modifier)
            }
        }
    }
}
