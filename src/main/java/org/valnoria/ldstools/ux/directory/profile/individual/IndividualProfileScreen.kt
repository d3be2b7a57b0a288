package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.callingclass.CallingClassScreen
import org.valnoria.ldstools.ux.directory.profile.callingclass.CallingClassViewModel
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactViewModel
import org.valnoria.ldstools.ux.directory.profile.covenantpath.CovenantPathProfileScreen
import org.valnoria.ldstools.ux.directory.profile.covenantpath.CovenantPathProfileViewModel
import org.valnoria.ldstools.ux.directory.profile.household.HouseholdMembersScreen
import org.valnoria.ldstools.ux.directory.profile.household.IndividualHouseholdMembersViewModel
import org.valnoria.ldstools.ux.directory.profile.ministering.MinisteringProfileScreen
import org.valnoria.ldstools.ux.directory.profile.ministering.MinisteringProfileViewModel
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.membershipinfo.MembershipInfoScreen
import org.valnoria.ldstools.ux.membershipinfo.MembershipInfoViewModel

object IndividualProfileScreen {

    /**
     * All tab view models are created here, in the screen's scope, rather than inside each tab's
     * content, so each one lives as long as the profile screen and keeps its state when the user
     * switches tabs and back.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: IndividualProfileViewModel = hiltViewModel(),
        contactViewModel: IndividualContactViewModel = hiltViewModel(),
        membershipInfoViewModel: MembershipInfoViewModel = hiltViewModel(),
        householdMembersViewModel: IndividualHouseholdMembersViewModel = hiltViewModel(),
        ministeringProfileViewModel: MinisteringProfileViewModel = hiltViewModel(),
        progressRecordProfileViewModel: CovenantPathProfileViewModel = hiltViewModel(),
        callingClassViewModel: CallingClassViewModel = hiltViewModel(),
        // The drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // Navigation events from the profile view model are collected here; the tab view models
        // get their own navController and handle their own navigation.
        viewModel.HandleNavigation(navController)

        // Tabs not listed in the when block render nothing, so adding a ProfileTab value needs a
        // matching branch here.
        IndividualProfile(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
            handleDrawerNavigation = { drawerViewModel.HandleDrawerNavigation(navController) },
            tabContent = { tab, navigateToTab ->
                when (tab) {
                    ProfileTab.CallingsAndClasses -> CallingClassScreen.Content(
                        navController = navController,
                        viewModel = callingClassViewModel,
                    )

                    // Contact and Ministering send snackbars through the parent view model, so
                    // messages show in the profile's shared scaffold and not in a per-tab host.
                    ProfileTab.Contact -> IndividualContactScreen.Content(
                        navController = navController,
                        viewModel = contactViewModel,
                        showSnackbar = { viewModel.showSnackbar(it) },
                    )

                    // Backing out of the household tab moves to the Contact tab through
                    // navigateToTab instead of popping the nav back stack, so the user stays on
                    // the profile.
                    ProfileTab.Household -> HouseholdMembersScreen.Content(
                        navController = navController,
                        viewModel = householdMembersViewModel,
                        navigateBack = {
                            navigateToTab(ProfileTab.Contact)
                        },
                    )

                    ProfileTab.MembershipInfo -> MembershipInfoScreen.Content(
                        navController = navController,
                        viewModel = membershipInfoViewModel,
                    )

                    ProfileTab.Ministering -> MinisteringProfileScreen.Content(
                        navController = navController,
                        viewModel = ministeringProfileViewModel,
                        showSnackbar = { viewModel.showSnackbar(it) },
                    )

                    // The tab is CovenantPath but its view model parameter is named
                    // progressRecordProfileViewModel; both refer to the same
                    // CovenantPathProfileViewModel instance.
                    ProfileTab.CovenantPath -> CovenantPathProfileScreen.Content(
                        navController = navController,
                        viewModel = progressRecordProfileViewModel,
                    )

                    else -> {}
                }
            },
        )
    }
}
