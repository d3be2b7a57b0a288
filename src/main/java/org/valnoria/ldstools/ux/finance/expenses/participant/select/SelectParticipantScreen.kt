package org.valnoria.ldstools.ux.finance.expenses.participant.select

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
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeViewModel
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientViewModel

/**
 * Holds the two select-participant screens. They differ only in view model and title, so a change
 * to one usually belongs in the other too.
 */
object SelectParticipantScreen {

    /**
     * Payee picker. The drawer view model is scoped to the activity rather than this destination,
     * so drawer state is shared with other screens that use the same scoping.
     */
    @Composable
    fun Payee(
        navController: NavController,
        viewModel: SelectPayeeViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {

        // Wires the view model's navigation events to the controller before any content is
        // emitted.
        HandleNavigation(viewModel, navController)

        val drawerUiState = drawerViewModel.drawerUiState
        // Subtitle and menu items are collected inside the top bar lambdas, so their updates
        // recompose only the app bar, not the list.
        NavigationScaffold(
            drawerUiState = drawerUiState,
            onDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val subtitle by viewModel.subtitleFlow.collectAsState()
                ToolsAppBar(
                    title = stringResource(R.string.select_payee),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = subtitle,
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                    actions = {
                        val menuItems by viewModel.menuItemsFlow.collectAsState()
                        AppBarMenu(items = menuItems)
                    }
                )
            },
        ) { padding ->
            SelectPayee(
                uiState = viewModel.uiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding)
            )
        }

        // Emitted after the scaffold, so when shown the sheet is composed on top of the screen
        // content.
        UnitFilterBottomSheet(
            unitFilterUiState = viewModel.unitFilterUiState,
        )
    }

    /**
     * Recipient picker, laid out the same way as Payee but driven by SelectRecipientViewModel and
     * titled with select_recipient.
     */
    @Composable
    fun Recipient(
        navController: NavController,
        viewModel: SelectRecipientViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Wires the view model's navigation events to the controller before any content is
        // emitted.
        HandleNavigation(viewModel, navController)

        val drawerUiState = drawerViewModel.drawerUiState
        NavigationScaffold(
            drawerUiState = drawerUiState,
            onDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val subtitle by viewModel.subtitleFlow.collectAsState()
                ToolsAppBar(
                    title = stringResource(R.string.select_recipient),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = subtitle,
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                    actions = {
                        val menuItems by viewModel.menuItemsFlow.collectAsState()
                        AppBarMenu(items = menuItems)
                    }
                )
            },
        ) { padding ->
            SelectPayee(
                uiState = viewModel.uiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding)
            )
        }

        // Emitted after the scaffold, so when shown the sheet is composed on top of the screen
        // content.
        UnitFilterBottomSheet(
            unitFilterUiState = viewModel.unitFilterUiState,
        )
    }
}
