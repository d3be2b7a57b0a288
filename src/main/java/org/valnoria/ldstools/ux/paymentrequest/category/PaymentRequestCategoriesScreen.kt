package org.valnoria.ldstools.ux.paymentrequest.category

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object PaymentRequestCategoriesScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: PaymentRequestCategoriesViewModel = hiltViewModel(),
        // The drawer view model is shared across screens through the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation events from the view model are handled here, so the close icon only reports
        // the click and the view model decides where to go.
        HandleNavigation(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            drawerContent = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_category),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavCloseIcon(onUpClicked = viewModel::onUpClicked) },
                )
            }
        ) { padding ->
            SelectCategoryScreen(
                selectCategoryUiState = viewModel.selectCategoryUiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding),
            )
        }
    }
}
