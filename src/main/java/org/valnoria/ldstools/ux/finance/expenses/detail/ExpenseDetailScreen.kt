/*
 * Shows one expense and lets the user act on it, drawing all state from ExpenseDetailViewModel.
 * Data flows one way: the view model exposes StateFlows and section state holders, and these
 * composables collect them with the lifecycle. User actions go back as view model calls: back and
 * up, bottom bar buttons, picked documents, taken photos and dismissed sheets. Content builds the
 * Scaffold from BottomBar, ExpenseScreen (which holds Banner) and a floating receipt speed dial,
 * then draws BottomSheet over it. BottomSheet reads one nullable sheet state; each variant runs
 * its own callback first and then asks the view model to hide that same state.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.contract.GetContentMultipleTypes
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.finance.ReceiptSpeedDial
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.detail.component.EditExpenseDialog
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseKeypad
import org.valnoria.ldstools.ux.finance.expenses.detail.component.RejectExpenseDialog
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.finance.AlertMessage
import org.valnoria.ldstools.ui.finance.FinanceBottomBar
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBannerUiState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBreakDownState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBreakdown
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseDetails
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseDetailsState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseReceiptState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.PayeeAndTotal
import org.valnoria.ldstools.ux.finance.expenses.detail.component.PayeeAndTotalState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.Receipts

object ExpenseDetailScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ExpenseDetailViewModel = hiltViewModel(),
    ) {
        // Scoping to the view model lets its flows, state holders and callbacks be referenced
        // unqualified for the rest of the screen.
        with(viewModel) {
            // Navigation events and message dialogs are driven by the view model's flows, so this
            // composable never navigates or opens those dialogs on its own.
            HandleNavigation(this, navController, navigatorFlow)
            HandleDialogUiState(messageDialogFlow)

            // Launchers are registered once per composition, and their results go straight to the
            // view model. The picked document goes to onAddDocument, and the TakePicture result
            // goes to onPhotoTaken.
            val getContentLauncher = rememberLauncherForActivityResult(GetContentMultipleTypes()) { uri -> onAddDocument(uri) }
            val takePhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { onPhotoTaken(it) }

            // System back takes the same path as the top bar's up icon, so the view model alone
            // decides what leaving the screen means.
            BackHandler { onUpClicked() }

            // Expansion is plain remembered UI state, so it survives recomposition but not
            // recreation. It drives both the speed dial and the scrim drawn over the content.
            var speedDialExpanded by remember { mutableStateOf(false) }

            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { ToolsAppBar(title = stringResource(R.string.expenses), navigationIcon = { NavUpIcon({ onUpClicked() }) }) },
                bottomBar = { BottomBar(buttonsFlow, totalFlow, alertFlow) { onButtonClicked(it) } },
                floatingActionButton = {
                    if (canAddReceiptFlow.collectAsStateWithLifecycle().value) {
                        // The dial exists only while canAddReceiptFlow is true. photoUri is passed
                        // as a lambda, so it is read when the dial uses it rather than captured at
                        // composition. The last lambda flips expansion on each tap.
                        ReceiptSpeedDial(speedDialExpanded, takePhotoLauncher, getContentLauncher, { photoUri }) { speedDialExpanded = !speedDialExpanded }
                    }
                },
                content = { padding ->
                    ExpenseScreen(
                        editableFlow = editableFlow,
                        currencyFlow = currencyFlow,
                        bannerFlow = bannerFlow,
                        payeeAndTotalState = payeeAndTotalState,
                        detailsState = detailsState,
                        breakDownState = breakDownState,
                        receiptState = receiptState,
                        modifier = Modifier
                            .sizeForLarge()
                            .padding(padding),
                    )

                    AnimatedVisibility(speedDialExpanded, enter = fadeIn(), exit = fadeOut()) {
                        // Scrim
                        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim))
                    }
                },
            )

            // Placed after the Scaffold so any sheet or dialog draws above the screen. Dismissal
            // hands the shown state back to hideBottomSheet.
            BottomSheet(bottomSheetFlow) { hideBottomSheet(it) }
        }
    }

    /**
     * Draws nothing while the flow holds null. In every branch, confirming first calls the state's
     * own action and then dismisses, so the action runs before the state is cleared. Cancel or
     * outside dismissal only dismisses.
     */
    @Composable
    private fun BottomSheet(
        bottomSheetFlow: StateFlow<ExpenseDetailViewModel.ExpenseDetailBottomSheetUiState?>,
        dismissBottomSheet: (ExpenseDetailViewModel.ExpenseDetailBottomSheetUiState) -> Unit,
    ) {
        val bottomSheetState = bottomSheetFlow.collectAsStateWithLifecycle().value
        bottomSheetState?.let {
            when (bottomSheetState) {
                is ExpenseDetailViewModel.ExpenseDetailBottomSheetUiState.EditExpense -> {
                    // Confirm forwards the edited expense to onEditExpense, then closes the
                    // dialog.
                    EditExpenseDialog(
                        onConfirmClicked = { expense ->
                            bottomSheetState.onEditExpense(expense)
                            dismissBottomSheet(bottomSheetState)
                        },
                        onCancelClicked = { dismissBottomSheet(bottomSheetState) },
                    )
                }

                is ExpenseDetailViewModel.ExpenseDetailBottomSheetUiState.RejectExpense -> {
                    // Confirm forwards the entered reason to onRejectExpense, then closes the
                    // dialog.
                    RejectExpenseDialog(
                        onConfirmClicked = { reason ->
                            bottomSheetState.onRejectExpense(reason)
                            dismissBottomSheet(bottomSheetState)
                        },
                        onCancelClicked = { dismissBottomSheet(bottomSheetState) },
                    )
                }

                is ExpenseDetailViewModel.ExpenseDetailBottomSheetUiState.ShowKeypad -> ModalBottomSheet(
                    onDismissRequest = {
                        dismissBottomSheet(bottomSheetState)
                    },
                    modifier = Modifier.sizeBottomSheetForLarge(),
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                ) {
                    // The keypad starts from the state's initialAmount and currency. Saving calls
                    // onSave with the result and then closes the sheet. The navigation bar inset
                    // padding keeps the keys above the system bar even when that bar is hidden.
                    ExpenseKeypad(
                        initialAmount = bottomSheetState.initialAmount,
                        currency = bottomSheetState.currency,
                        save = {
                            bottomSheetState.onSave(it)
                            dismissBottomSheet(bottomSheetState)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
                    )
                }
            }
        }
    }
}

/**
 * Collects buttons, total and alert, and hides the whole bar when there are no buttons and no
 * alert, so a total alone never shows it. For example, an empty button list with a null alert
 * draws nothing. An empty list with an alert draws the bar with the total and the alert message.
 */
@Composable
internal fun BottomBar(
    buttonsFlow: StateFlow<List<FinanceUiButton>>,
    totalFlow: StateFlow<FinanceAmount>,
    alertFlow: StateFlow<ExpenseAlert?>,
    onButtonClicked: (FinanceUiButton) -> Unit,
) {
    val buttons by buttonsFlow.collectAsStateWithLifecycle()
    // Read through value rather than a delegate so the local can be smart cast to non-null inside
    // the alert lambda.
    val alert = alertFlow.collectAsStateWithLifecycle().value
    val total by totalFlow.collectAsStateWithLifecycle()

    // Only shown when there is something to act on or an alert to display
    if (buttons.isNotEmpty() || alert != null) {
        FinanceBottomBar(
            buttons,
            onButtonClicked,
            Modifier.fillMaxWidth(),
            total,
            alert = {
                if (alert != null) {
                    // The alert supplies both its text, resolved during composition, and its icon.
                    AlertMessage(
                        text = alert.message(),
                        modifier = Modifier.fillMaxWidth(),
                        imageVector = alert.image,
                    )
                }
            },
        )
    }
}

/**
 * Lays out a vertically scrolling column of five sections in fixed order: banner, payee and total,
 * details, breakdown and receipts. The editable flag gates only the details and breakdown
 * sections. The currency is shared by the payee and total section and the breakdown.
 */
@Composable
internal fun ExpenseScreen(
    editableFlow: StateFlow<Boolean>,
    currencyFlow: StateFlow<CurrencyCompat>,
    bannerFlow: StateFlow<ExpenseBannerUiState?>,
    payeeAndTotalState: PayeeAndTotalState,
    detailsState: ExpenseDetailsState,
    breakDownState: ExpenseBreakDownState,
    receiptState: ExpenseReceiptState,
    modifier: Modifier = Modifier,
) {
    val editable by editableFlow.collectAsStateWithLifecycle()
    val currency by currencyFlow.collectAsStateWithLifecycle()
    // Scrolling is appended to the caller's modifier, so it applies after the large-screen sizing
    // and Scaffold padding set in Content.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner collects its own flow, so a banner change recomposes only that part.
        Banner(
            bannerFlow = bannerFlow,
            modifier = Modifier.fillMaxWidth(),
        )
        PayeeAndTotal(
            currency = currency,
            state = payeeAndTotalState,
            modifier = Modifier.fillMaxWidth(),
        )
        ExpenseDetails(
            enabled = editable,
            state = detailsState,
            modifier = Modifier.fillMaxWidth(),
        )
        ExpenseBreakdown(
            enabled = editable,
            currency = currency,
            state = breakDownState,
            modifier = Modifier.fillMaxWidth(),
        )
        Receipts(
            state = receiptState,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shows nothing while the banner state is null. Otherwise it shows an alert-coloured card with an
 * optional leading icon and the banner text.
 */
@Composable
internal fun Banner(
    bannerFlow: StateFlow<ExpenseBannerUiState?>,
    modifier: Modifier = Modifier,
) {
    // Taken as a plain value so the null check smart casts banner for the card body.
    val banner = bannerFlow.collectAsStateWithLifecycle().value
    if (banner != null) {
        OutlinedCard(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.outlinedCardColors(
                containerColor = AppTheme.colors.alertContainer,
                contentColor = AppTheme.colors.onAlertContainer
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional. When present it gets end padding to separate it from the
                // text, and it has no content description.
                banner.icon?.let {
                    Icon(
                        it,
                        null,
                        Modifier.padding(end = 8.dp),
                    )
                }
                Text(banner.text())
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun BannerPreview() {
    AppTheme {
    }
}
