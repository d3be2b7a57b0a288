/*
 * Drives the payment request form screen for one request, whose id comes from saved state, by
 * turning repository and use-case flows into state the UI reads. Purpose text, receipts, accounts
 * and category charges each flow in as StateFlows scoped to the ViewModel, and derived flows
 * (buttons, total, alert, currency) are combined from them. User actions either write back through
 * async repository calls, send one-shot dialog and bottom-sheet events, or navigate. Purpose edits
 * are saved with a cancellable debounce, and leaving or submitting forces an immediate save first.
 */
package org.valnoria.ldstools.ux.paymentrequest

import android.app.Application
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.GetPaymentRequestButtonsUseCase
import org.valnoria.ldstools.domain.finance.expense.GetPaymentRequestCategoryChargesFlowUseCase
import org.valnoria.ldstools.domain.finance.expense.GetPaymentRequestPayeeUseCase
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.AddAttachment
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeRoute
import org.valnoria.ldstools.ux.paymentrequest.category.PaymentRequestCategoriesRoute
import org.valnoria.ldstools.ux.paymentrequest.component.AccountState
import org.valnoria.ldstools.ux.paymentrequest.component.PayeeAndPurposeState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentBreakDownState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentReceiptData
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentReceiptsState
import org.valnoria.ldstools.ux.paymentrequest.receipt.ViewPaymentRequestReceiptRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Exposes form state holders to the screen and gets navigation from the ViewModelNavImpl delegate,
 * so navigate and popBackStack come from there.
 */
@HiltViewModel
class PaymentRequestViewModel @Inject constructor(
    getPayeeUseCase: GetPaymentRequestPayeeUseCase,
    getButtonsUseCase: GetPaymentRequestButtonsUseCase,
    getPaymentRequestCategoryChargesFlowUseCase: GetPaymentRequestCategoryChargesFlowUseCase,
    private val paymentRequestRepository: PaymentRequestRepository,
    private val application: Application,
    private val fileUtil: FileUtil2,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Bottom sheets the screen can be asked to show through bottomSheetFlow.
     */
    interface PaymentRequestBottomSheetUiState {
        /**
         * Asks for the amount keypad for one category charge; onSave receives the entered value as
         * a Long and writes it back for the charge named by id.
         */
        data class ShowKeypad(
            val id: String,
            val initialAmount: Long,
            val currency: CurrencyCompat,
            val onSave: (Long) -> Unit,
        ) : PaymentRequestBottomSheetUiState
    }

    /**
     * Read from saved state under the key "requestId"; every repository call and route in this
     * class is keyed by it.
     */
    private val requestId: String by savedStateHandle.requireSavedState("requestId")

    /**
     * Queue of dialogs; each dialog's dismiss and confirm handlers pop the front entry so the next
     * one can show.
     */
    private val _dialogFlow = MutableEventsStateFlow<DialogUiState<*>>()
    val dialogFlow: EventsStateFlow<DialogUiState<*>> = _dialogFlow

    private val _bottomSheetFlow = MutableEventsStateFlow<PaymentRequestBottomSheetUiState>()
    val bottomSheetFlow: EventsStateFlow<PaymentRequestBottomSheetUiState> = _bottomSheetFlow

    /**
     * Emits true once submission has finished, so the screen can mark the request submitted and
     * leave.
     */
    private val _setSubmittedAndPopFlow = MutableEventStateFlow(false)
    val setSubmittedAndPopFlow: EventStateFlow<Boolean> = _setSubmittedAndPopFlow

    /**
     * Fixed list holding a single delete action, which opens the remove confirmation rather than
     * deleting at once.
     */
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Delete,
                text = { stringResource(R.string.remove) },
                action = ::showConfirmRemove,
            ),
        )
    ).asStateFlow()

    /**
     * Starts empty and is filled from the repository in init; edits from the UI also land here
     * before being saved.
     */
    private val purposeFlow = MutableStateFlow("")
    /**
     * Collected eagerly with 0 until the repository emits its limit.
     */
    private val maxPurposeLengthFlow = paymentRequestRepository.getMaxPurposeLengthFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Receipts missing a type or a uri are dropped and a null list becomes empty, so three stored
     * receipts with one null uri show as two.
     */
    private val receiptsFlow = paymentRequestRepository.getReceiptsFlow(requestId).mapLatest { receipts ->
        receipts.orEmpty().mapNotNull { receipt ->
            PaymentReceiptData(
                id = receipt.id,
                type = receipt.receiptType ?: return@mapNotNull null,
                uri = receipt.receiptUri ?: return@mapNotNull null,
            )
        }
    }.stateInDefault(viewModelScope, emptyList())
    /**
     * Also starts at 0 until the repository supplies the real limit.
     */
    private val maxReceiptCountFlow = paymentRequestRepository.getMaxReceiptCountFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val accountsFlow = paymentRequestRepository.getAccountsFlow(requestId)
        .stateInDefault(viewModelScope, emptyList())
    private val accountFlow = paymentRequestRepository.getAccountForRequestFlow(requestId)
        .stateInDefault(viewModelScope, null)
    /**
     * Falls back to USD when there is no account for the request or it has no currency ISO code.
     */
    val currencyFlow = accountFlow.mapLatest { CurrencyCompat(it?.currencyIso ?: "USD") }
        .stateInDefault(viewModelScope, CurrencyCompat("USD"))

    private val categorizedAmountsFlow =
        getPaymentRequestCategoryChargesFlowUseCase(requestId).stateInDefault(viewModelScope, emptyList())

    /**
     * Recomputed whenever any of the five inputs changes, so button state tracks purpose length,
     * charges and receipt count together.
     */
    val buttonsFlow = combine(
        purposeFlow,
        maxPurposeLengthFlow,
        categorizedAmountsFlow,
        receiptsFlow,
        maxReceiptCountFlow,
    ) { purpose, maxPurposeLength, categorizedAmounts, receipts, maxReceiptCount ->
        getButtonsUseCase(purpose, maxPurposeLength, categorizedAmounts, receipts, maxReceiptCount)
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Adds the raw Long values of all charges, for example 1200 and 350 give FinanceAmount(1550);
     * an empty list gives 0.
     */
    val totalFlow = categorizedAmountsFlow.mapLatest { categorizedAmounts ->
        categorizedAmounts.sumOf { it.amount.value }
    }.mapLatest { total ->
        FinanceAmount(total)
    }.stateInDefault(viewModelScope, FinanceAmount(0L))

    /**
     * Shown only while at least one charge is valid and has a category but no receipt exists;
     * adding any receipt clears it.
     */
    internal val alertFlow = combine(
        categorizedAmountsFlow,
        receiptsFlow,
    ) { categorizedAmounts, receipts ->
        if (categorizedAmounts.any { it.isValid && it.categoryId != null } && receipts.isEmpty()) {
            PaymentRequestAlert(
                message = R.string.please_add_a_receipt,
                image = AppIcons.Filled.AddAttachment,
            )
        } else {
            null
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * Each purpose edit updates the flow first and then schedules a debounced save, so typing only
     * writes once input pauses.
     */
    val payeeAndPurposeState = PayeeAndPurposeState(
        payeeFlow = getPayeeUseCase(requestId, viewModelScope),
        onPayeeClick = ::onPayeeClicked,
        purposeFlow = purposeFlow.asStateFlow(),
        onPurposeChange = {
            purposeFlow.value = it
            saveData(true)
        },
        maxPurposeLengthFlow = maxPurposeLengthFlow,
    )
    /**
     * Choosing an account is written straight to the repository; the selected account then arrives
     * back through accountFlow.
     */
    val accountState = AccountState(
        accountsFlow = accountsFlow,
        selectedAccountFlow = accountFlow,
        onAccountSelected = { account ->
            paymentRequestRepository.updateAccountAsync(requestId, account.id)
        },
    )

    val paymentBreakDownState = PaymentBreakDownState(
        categorizedAmountsFlow = categorizedAmountsFlow,
        onCategoryClicked = { id -> onCategoryClicked(categorizedAmountId = id) },
        onAmountClicked = { id -> onAmountClicked(categorizedAmountId = id) },
        onAddCategoryClicked = ::onAddCategoryClicked,
        onRemoveCategoryClicked = { id -> onRemoveCategoryClicked(categorizedAmountId = id) },
    )

    /**
     * Tapping a receipt opens the receipt viewer for that receipt id within this request.
     */
    val receiptsState = PaymentReceiptsState(
        receiptsFlow = receiptsFlow,
        maxReceiptCountFlow = maxReceiptCountFlow,
        onReceiptClicked = { data ->
            navigate(
                ViewPaymentRequestReceiptRoute.createRoute(
                    requestId = requestId,
                    receiptId = data.id,
                ),
            )
        }
    )

    /**
     * Saves without debounce, which also cancels any pending debounced save, before leaving the
     * screen.
     */
    fun onUpClicked() {
        saveData(false)
        popBackStack()
    }

    /**
     * Runs once when the ViewModel is created.
     */
    init {
        analytics.logScreen("Payment Requests - Form")

        viewModelScope.launch {
            // Initialize view
            purposeFlow.value = paymentRequestRepository.getPurpose(requestId) ?: ""
            // Runs after the stored purpose is loaded, so a request without charges gets an
            // initial one to edit.
            paymentRequestRepository.createNewCategoryChargeForRequestIfNeeded(requestId)
        }
    }

    /**
     * Temp file handed to the camera by getPhotoUri; onPhotoTaken reads it once the capture result
     * is known.
     */
    private var inFlightPhoto: File? = null

    /**
     * Only adds the photo when the camera reported success and the file from getPhotoUri exists on
     * disk; any other outcome forgets the pending file.
     */
    fun onPhotoTaken(success: Boolean) {
        val temp = inFlightPhoto
        if (success && temp != null && temp.exists()) {
            val job = paymentRequestRepository.addReceiptPhotoAsync(
                requestId = requestId,
                file = temp,
            )
            viewModelScope.launch {
                // Awaiting inside viewModelScope ties the add to the ViewModel's lifetime.
                job.await()
            }
        } else {
            inFlightPhoto = null
        }
    }

    fun onAddDocument(uri: Uri?) {
        // A null uri means the picker was cancelled, so nothing is added.
        if (uri == null) return
        val job = paymentRequestRepository.addReceiptAsync(
            requestId = requestId,
            uri = uri,
        )
        viewModelScope.launch {
            job.await()
        }
    }

    fun bottomSheetHidden() {
        // Removes the sheet at the front of the queue once the UI has hidden it.
        _bottomSheetFlow.popFirst()
    }

    private fun onPayeeClicked() {
        viewModelScope.launch {
            // Without a unit number for the request there is no route to build, so the tap does
            // nothing.
            val unitNumber = paymentRequestRepository.getUnitNumberForRequest(requestId) ?: return@launch
            navigate(
                AddPaymentRequestPayeeRoute.createRoute(
                    unitNumber = unitNumber,
                    requestId = requestId,
                ),
            )
        }
    }

    /**
     * Deletion only happens through the dialog's confirm action.
     */
    private fun showConfirmRemove() {
        _dialogFlow.send(
            MessageDialogUiState(
                title = { stringResource(R.string.payment_request_remove) },
                message = { stringResource(R.string.payment_request_confirm_remove) },
                confirmText = { stringResource(R.string.remove) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = {
                    paymentRequestRepository.deletePaymentRequestAsync(requestId)
                    _dialogFlow.popFirst()
                    popBackStack()
                },
                onDismiss = _dialogFlow::popFirst,
                onDismissRequest = _dialogFlow::popFirst,
            )
        )
    }

    /**
     * Must be called before launching the camera so onPhotoTaken can find the file; returns null
     * when no temp path is available.
     */
    fun getPhotoUri(): Uri? {
        val temp = fileUtil.getTempReceiptPath()?.toFile() ?: return null
        inFlightPhoto = temp

        // Exposes the temp file through the app's FileProvider authority so the camera app can
        // write to it.
        return FileProvider.getUriForFile(
            application,
            application.getString(R.string.file_provider),
            temp,
        )
    }

    fun onButtonClicked(uiButton: FinanceUiButton) {
        // Only SUBMIT has an action; every other button is ignored here.
        when (uiButton.button) {
            FinanceButton.SUBMIT -> {
                viewModelScope.launch {
                    // Joining the save first ensures the latest purpose is stored before the
                    // request is submitted.
                    saveData(false).join()
                    paymentRequestRepository.submitRequestAsync(requestId).await()
                    // Sent only after submission completes, so the screen leaves only once the
                    // request is submitted.
                    _setSubmittedAndPopFlow.send(true)
                }
            }

            else -> Unit
        }
    }

    private fun onCategoryClicked(categorizedAmountId: String) {
        navigate(
            PaymentRequestCategoriesRoute.createRoute(
                id = requestId,
                categorizedAmountId = categorizedAmountId,
            ),
        )
    }

    private fun onAmountClicked(categorizedAmountId: String) {
        // Uses the current snapshot of charges; if the charge has already been removed the keypad
        // is not opened.
        val categorizedAmount = categorizedAmountsFlow.value.find { it.id == categorizedAmountId } ?: return
        val currency = currencyFlow.value ?: return
        _bottomSheetFlow.send(
            PaymentRequestBottomSheetUiState.ShowKeypad(
                id = categorizedAmountId,
                initialAmount = categorizedAmount.amount.value,
                currency = currency,
                onSave = { amount ->
                    paymentRequestRepository.updateAmountAsync(
                        requestId = requestId,
                        categorizedAmountId = categorizedAmountId,
                        amount = amount,
                    )
                }
            )
        )
    }

    private fun onAddCategoryClicked() {
        // The new charge appears in the UI once the repository emits the updated charge list.
        paymentRequestRepository.createNewCategoryChargeForRequestAsync(requestId)
    }

    private fun onRemoveCategoryClicked(categorizedAmountId: String) {
        paymentRequestRepository.deleteCategoryChargeForRequestAsync(
            requestId = requestId,
            chargeId = categorizedAmountId,
        )
    }

    /**
     * Latest save launched by saveData, kept so the next call can cancel it.
     */
    private var saveJob: Job? = null

    /**
     * Each call cancels the previous save, so rapid edits produce a single write after
     * DEBOUNCE_DELAY; with debounce false the write starts immediately and the returned Job lets
     * callers wait for it.
     */
    private fun saveData(debounce: Boolean): Job {
        saveJob?.cancel()
        return viewModelScope.launch {
            // The purpose is captured when the job starts; a later edit cancels this job and
            // starts a new one with the newer text.
            val purpose = purposeFlow.value
            if (debounce) {
                delay(DEBOUNCE_DELAY)
            }
            paymentRequestRepository.updatePurpose(requestId, purpose)
        }.also { saveJob = it }
    }

    companion object {
        /**
         * Milliseconds of quiet after the last purpose edit before it is saved.
         */
        private const val DEBOUNCE_DELAY = 2500L
    }

}
