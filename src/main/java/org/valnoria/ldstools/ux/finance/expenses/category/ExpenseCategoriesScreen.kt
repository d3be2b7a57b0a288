/*
 * Shows the expense category flow inside the navigation drawer scaffold, with an app bar whose
 * title, subtitle and menu come from the view model's state flows. The body renders one of three
 * sub-screens, chosen by the view model's current UI state. All three share one modifier built
 * from the scaffold's padding. Choosing a parent category shows a lazy list whose taps go back to
 * a callback on the state object, not to the view model directly.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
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

object ExpenseCategoriesScreen {
    /**
     * Both view models default to Hilt, and the drawer one is scoped to the activity, so the
     * drawer state is shared with other screens in that activity.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ExpenseCategoriesViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Passes the view model's navigation requests to navController.
        HandleNavigation(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier.fillMaxSize(),
            topBar = {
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

            // Reading the state through .value into a plain val, not a delegated property, lets
            // the when below smart-cast uiState in each branch.
            val uiState = viewModel.uiStateFlow.collectAsState().value
            when (uiState) {
                is SelectCategoryUiState -> SelectCategoryScreen(uiState = uiState, modifier = modifier)
                is SelectParentCategoryUiState -> SelectParentCategoryScreen(uiState = uiState, modifier = modifier)
                is CreateSubcategoryUiState -> CreateSubcategoryScreen(uiState = uiState, modifier = modifier)
            }
        }
    }
}

/**
 * Lists the parent categories a new subcategory may go under.
 */
@Composable
fun SelectParentCategoryScreen(
    uiState: SelectParentCategoryUiState,
    modifier: Modifier = Modifier,
) {
    // This flow is collected separately, so the list can refresh while the outer UI state object
    // stays the same.
    val parentCategories by uiState.parentCategoriesFlow.collectAsState()
    LazyColumn(modifier = modifier) {
        // Keying by id keeps each row's identity across list updates, and Compose throws if two
        // categories share an id.
        items(items = parentCategories, key = { it.id }) { category ->
            ListItem(
                headlineContent = { Text(category.name) },
                modifier = Modifier.clickable { uiState.onParentCategoryClicked(category) },
            )
        }
    }
}
