package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.AddReturningMemberSortBottomSheet
import org.valnoria.ldstools.ux.directory.list.composables.DirectoryFilterBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
internal object AddReturningMemberScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: AddReturningMemberViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(requireActivity(LocalContext.current)),
    ) {
        val uiState = viewModel.uiState

        // Navigation events emitted by the view model are consumed here against the given
        // controller.
        viewModel.HandleNavigation(navController)

        AddReturningMemberScreen(
            uiState = uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavigator = defaultDrawerNavigator(navController),
            onHelpClicked = {
                navController.navigateToHelpScreen(uriPath = AddReturningMemberHelpRoute.uriPath)
            },
        )

        // Each bottom sheet reads its own slice of the UI state and decides for itself whether to
        // show.
        AddReturningMemberSortBottomSheet(
            uiState = uiState.addReturningMemberSortBottomSheetUiState,
            sizeBottomSheetForLarge = sizeBottomSheetForLarge(),
        )

        DirectoryFilterBottomSheet(
            uiState = uiState.directoryFilterBottomSheetUiState,
            sizeBottomSheetForLarge = sizeBottomSheetForLarge(),
        )

        // Callbacks are taken from the UI state, so the view model owns dismiss, profile
        // navigation and add handling.
        HandleBottomSheet(
            uiState = uiState.bottomSheetUiState,
            shareReturningMembersWithMissionariesEnabled = uiState.shareReturningMembersWithMissionariesEnabled,
            dismissBottomSheet = uiState.dismissBottomSheet,
            navigateToIndividualProfile = uiState.navigateToIndividualProfile,
            onAddClicked = uiState.onAddClicked,
            sizeBottomSheetForLarge = sizeBottomSheetForLarge(),
        )
    }

}
