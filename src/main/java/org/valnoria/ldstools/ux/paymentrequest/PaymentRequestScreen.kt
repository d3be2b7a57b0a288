/*
 * Builds the Compose screen for a payment request. Content connects the view model's flows to a
 * scaffold with a top bar, a bottom bar of buttons, total and alert, a receipt speed dial and a
 * scrolling form of four sections. Dialogs and bottom sheets come from lists in the view model,
 * and only the first entry of each list is shown at a time. The keypad sheet removes its own entry
 * after saving. When the view model signals submission, the screen writes a flag to the previous
 * back stack entry and pops itself.
 */
package org.valnoria.ldstools.ux.paymentrequest

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.model.data.contract.GetContentMultipleTypes
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.finance.ReceiptSpeedDial
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseKeypad
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.finance.AlertMessage
import org.valnoria.ldstools.ui.finance.FinanceBottomBar
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ux.paymentrequest.component.Account
import org.valnoria.ldstools.ux.paymentrequest.component.AccountState
import org.valnoria.ldstools.ux.paymentrequest.component.PayeeAndPurpose
import org.valnoria.ldstools.ux.paymentrequest.component.PayeeAndPurposeState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentBreakDown
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentBreakDownState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentReceiptsState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentRequestReceipts
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs

object PaymentRequestScreen {

    /**
     * Entry point for the screen, which gets its view model from Hilt by default. Every user
     * action is forwarded to the model, and the screen reads back only its flows and state
     * holders, so the UI holds no state apart from the speed dial's expanded flag.
     */
    @Composable
    fun Content(navController: NavController, model: PaymentRequestViewModel = hiltViewModel()) {
        HandleNavigation(model, navController)
        // Draws the first dialog in the model's dialog list, if there is one.
        HandleDialogUiState(model.dialogFlow)
        // Watches for the submitted signal and leaves the screen when it arrives.
        HandleEvents(model, navController)
        // The picked document's URI is passed unchanged to the model.
        val fileLauncher = rememberLauncherForActivityResult(GetContentMultipleTypes()) { uri ->
            model.onAddDocument(uri)
        }
        // TakePicture reports only whether the capture succeeded. The model must therefore already
        // know the target URI, which it supplies to the speed dial through getPhotoUri.
        val takePhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            model.onPhotoTaken(success)
        }

        // System back goes to the same handler as the close icon, so the model decides whether to
        // leave or prompt first.
        BackHandler {
            model.onUpClicked()
        }

        // With skipPartiallyExpanded set to true, the sheet opens straight to full height and
        // never stops halfway.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The first entry of the sheet list, or null when the list is empty. Any later entries
        // wait until earlier ones are removed.
        val bottomSheetUiState = model.bottomSheetFlow.collectAsStateWithLifecycle().value.firstOrNull()
        // Keyed on both values, so the effect runs again whenever the front entry changes. It
        // shows the sheet when an entry exists and the sheet is hidden, and hides it when the list
        // is empty and the sheet is visible.
        LaunchedEffect(bottomSheetState, bottomSheetUiState) {
            if (bottomSheetUiState != null && !bottomSheetState.isVisible) {
                bottomSheetState.show()
            } else if (bottomSheetUiState == null && bottomSheetState.isVisible) {
                bottomSheetState.hide()
            }
        }

        // Uses remember rather than rememberSaveable, so the menu comes back collapsed after the
        // activity is recreated.
        var fabMenuExpanded by remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.payment_request),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavCloseIcon(
                            onClick = { model.onUpClicked() },
                        )
                    },
                    actions = {
                        AppBarMenu(menuItems = model.menuItemsFlow.collectAsStateWithLifecycle().value)
                    }
                )
            },
            bottomBar = {
                BottomBar(
                    buttonsFlow = model.buttonsFlow,
                    totalFlow = model.totalFlow,
                    currencyFlow = model.currencyFlow,
                    alertFlow = model.alertFlow,
                    onButtonClicked = model::onButtonClicked
                )
            },
            floatingActionButton = {
                ReceiptSpeedDial(
                    expanded = fabMenuExpanded,
                    takePhotoLauncher = takePhotoLauncher,
                    getContentLauncher = fileLauncher,
                    getPhotoUri = { model.getPhotoUri() },
                    toggleExpand = { fabMenuExpanded = !fabMenuExpanded }
                )
            }
        ) { padding ->
            PaymentRequest(
                currencyFlow = model.currencyFlow,
                payeeAndPurposeState = model.payeeAndPurposeState,
                accountState = model.accountState,
                paymentBreakDownState = model.paymentBreakDownState,
                receiptsState = model.receiptsState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding),
            )

            // Declared after PaymentRequest, so this full-size box is drawn over the form while
            // the speed dial is expanded, and it fades in and out with it.
            AnimatedVisibility(
                visible = fabMenuExpanded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                )
            }
        }

        // The sheet is composed only while an entry exists. A user dismissal is reported through
        // bottomSheetHidden, which is left to the model to handle.
        if (bottomSheetUiState != null) {
            ModalBottomSheet(
                onDismissRequest = { model.bottomSheetHidden() },
                modifier = Modifier.sizeWidthForLarge(),
                sheetState = bottomSheetState,
            ) {
                BottomSheet(
                    state = bottomSheetUiState,
                    stateFlow = model.bottomSheetFlow
                )
            }
        }
    }

    /**
     * Runs its steps directly during composition whenever the collected value is true. It stores
     * SUBMITTED = true on the previous entry's SavedStateHandle so the calling screen can read it.
     * It then pops this screen and calls reset(true) on the flow.
     */
    @Composable
    private fun HandleEvents(
        model: PaymentRequestViewModel,
        controller: NavController,
    ) {
        val submitted by model.setSubmittedAndPopFlow.collectAsStateWithLifecycle()
        if (submitted == true) {
            // If this screen has no previous entry, the safe calls skip the flag, but the pop
            // below still runs.
            controller.previousBackStackEntry?.savedStateHandle?.set("SUBMITTED", true)
            controller.popBackStack()
            model.setSubmittedAndPopFlow.reset(true)
        }
    }

    /**
     * Only the ShowKeypad state draws anything; any other subtype returns and leaves the sheet
     * empty. After saving, the state removes itself from stateFlow, so the next entry moves to the
     * front, or the list empties and the effect in Content hides the sheet.
     */
    @Composable
    fun BottomSheet(
        state: PaymentRequestViewModel.PaymentRequestBottomSheetUiState,
        stateFlow: EventsStateFlow<PaymentRequestViewModel.PaymentRequestBottomSheetUiState>
    ) {
        if (state !is PaymentRequestViewModel.PaymentRequestBottomSheetUiState.ShowKeypad) return

        ExpenseKeypad(
            initialAmount = state.initialAmount,
            currency = state.currency,
            save = {
                state.onSave(it)
                stateFlow.remove(state)
            },
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        )
    }

}

/**
 * Collects four flows separately, so each one recomposes only this bar.
 */
@Composable
private fun BottomBar(
    buttonsFlow: StateFlow<List<FinanceUiButton>>,
    totalFlow: StateFlow<FinanceAmount>,
    currencyFlow: StateFlow<CurrencyCompat>,
    alertFlow: StateFlow<PaymentRequestAlert?>,
    onButtonClicked: (FinanceUiButton) -> Unit,
) {
    val buttons by buttonsFlow.collectAsStateWithLifecycle()
    val alert by alertFlow.collectAsStateWithLifecycle()
    val total by totalFlow.collectAsStateWithLifecycle()
    val currency by currencyFlow.collectAsStateWithLifecycle()

    // The bar appears only when there is at least one button or an alert. For example, with no
    // buttons and a null alert, nothing is drawn, even if the total is non-zero.
    if (buttons.isNotEmpty() || alert != null) {
        FinanceBottomBar(
            buttons = buttons,
            onClick = onButtonClicked,
            modifier = Modifier.fillMaxWidth(),
            total = total,
            currency = currency,
        ) {
            // This content slot holds only the alert. When buttons exist but the alert is null,
            // the slot stays empty.
            alert
                ?.let { alert ->
                    AlertMessage(
                        text = stringResource(alert.message),
                        modifier = Modifier.fillMaxWidth(),
                        imageVector = alert.image,
                    )
                }
        }
    }
}

/**
 * Lays out the form as one vertically scrolling column with its sections in a fixed order. The
 * currency is collected here and passed only to the breakdown section.
 */
@Composable
private fun PaymentRequest(
    currencyFlow: StateFlow<CurrencyCompat>,
    payeeAndPurposeState: PayeeAndPurposeState,
    accountState: AccountState,
    paymentBreakDownState: PaymentBreakDownState,
    receiptsState: PaymentReceiptsState,
    modifier: Modifier = Modifier,
) {
    val currency by currencyFlow.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Who Section
        PayeeAndPurpose(
            state = payeeAndPurposeState,
            modifier = Modifier.fillMaxWidth()
        )

        // Account Section
        Account(
            state = accountState,
            modifier = Modifier.fillMaxWidth()
        )

        // Breakdown Section
        PaymentBreakDown(
            compat = currency,
            state = paymentBreakDownState,
            modifier = Modifier.fillMaxWidth()
        )

        // Payment Request Receipts
        PaymentRequestReceipts(
            state = receiptsState,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Callers can replace the dialog lambda; by default each state is drawn by LibraryDialogs.
 */
@Composable
fun <T : DialogUiState<*>> HandleDialogUiState(
    dialogUiStateFlow: StateFlow<List<T>>,
    dialog: @Composable (dialogUiState: T) -> Unit = { LibraryDialogs(it) },
) {
    // Only the head of the list is drawn. The other states stay queued until the head is removed
    // from the flow, and an empty list draws nothing.
    val dialogUiState = dialogUiStateFlow.collectAsStateWithLifecycle().value.firstOrNull()

    if (dialogUiState != null) {
        dialog(dialogUiState)
    }
}
