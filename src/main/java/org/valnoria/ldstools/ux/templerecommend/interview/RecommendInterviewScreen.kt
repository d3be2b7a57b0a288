package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

@Suppress("ComposableNaming")
object RecommendInterviewScreen {

    @Composable
    fun Content(
        controller: NavController,
        viewModel: RecommendInterviewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Both navigation handlers are needed: one for navigation events, one for view model
        // navigation, each against the same controller.
        HandleNavigation(viewModel, controller)
        HandleViewModelNavigation(viewModel, controller)

        RecommendInterviewScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            onDrawerChanged = controller.defaultDrawerNavigator(),
            onDismiss = remember(viewModel) { viewModel::onDismiss },
        )
    }
}
