package org.valnoria.ldstools.ux.finance.expenses.participant.add

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.finance.FinanceBottomBar
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeViewModel
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientViewModel

/**
 * Payee and Recipient share the same layout and AddParticipant form; they differ only in title,
 * button type and view model.
 */
object AddParticipantScreen {

    /**
     * The view model defaults to the Hilt instance scoped to the current navigation entry, so each
     * visit to this destination shares state until that entry is popped.
     */
    @Composable
    fun Payee(
        navController: NavController,
        viewModel: AddExpensePayeeViewModel = hiltViewModel(),
    ) {
        // HandleNavigation must run before the Scaffold so navigation events emitted by the view
        // model are observed whenever this screen is composed.
        HandleNavigation(viewModel, navController)

        // Padding from the Scaffold is applied after sizeForLarge so the form content stays clear
        // of the app bar and the bottom bar.
        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.new_payee),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) }
                )
            },
            bottomBar = {
                val isSaveEnabled by viewModel.saveEnabledFlow.collectAsState()
                FinanceBottomBar(
                    listOf(
                        FinanceUiButton(
                            FinanceButton.ADD_PAYEE,
                            isSaveEnabled
                        )
                    ),
                    { viewModel.onBottomButtonClicked(it) },
                    Modifier.fillMaxWidth(),
                )
            }
        ) { padding ->
            AddParticipant(
                viewModel.uiStateFlow,
                viewModel.countriesFlow,
                viewModel.statesFlow,
                Modifier.sizeForLarge().padding(padding)
            )
        }
    }

    /**
     * Mirrors Payee; a layout change made in one of the two should be made in both to keep the
     * screens consistent.
     */
    @Composable
    fun Recipient(
        navController: NavController,
        viewModel: AddRecipientViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.new_recipient),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) }
                )
            },
            bottomBar = {
                val isSaveEnabled by viewModel.saveEnabledFlow.collectAsState()
                FinanceBottomBar(
                    listOf(
                        FinanceUiButton(
                            FinanceButton.ADD_RECIPIENT,
                            isSaveEnabled
                        )
                    ),
                    { viewModel.onBottomButtonClicked(it) },
                    Modifier.fillMaxWidth(),
                )
            }
        ) { padding ->
            AddParticipant(
                viewModel.uiStateFlow,
                viewModel.countriesFlow,
                viewModel.statesFlow,
                Modifier.sizeForLarge().padding(padding)
            )
        }
    }
}
