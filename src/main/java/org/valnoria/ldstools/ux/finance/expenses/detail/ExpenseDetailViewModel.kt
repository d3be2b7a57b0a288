/*
 * Drives the expense detail screen. A Hilt view model reads the expense id from saved state and
 * builds every screen value as a flow keyed by that id. It derives the editability, receipt
 * validation, alerts and action buttons from the repository and use case flows. It then groups the
 * flows, with their click callbacks, into component state objects. Purpose and reference number
 * edits are kept in local flows and written back through one save job that can be debounced.
 * Submit and approve wait for that save to finish first. Dialogs and bottom sheets are single
 * nullable state values that callbacks set and clear.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import android.app.Application
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path.Companion.toPath
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant
import org.valnoria.ldstools.domain.finance.expense.ExpenseReceiptData
import org.valnoria.ldstools.domain.finance.expense.GetApproversUseCase
import org.valnoria.ldstools.domain.finance.expense.GetExpenseButtonsUseCase
import org.valnoria.ldstools.domain.finance.expense.GetExpenseCategoryChargesFlowUseCase
import org.valnoria.ldstools.domain.finance.expense.GetExpensePayeeUseCase
import org.valnoria.ldstools.domain.finance.expense.GetExpenseTotalUseCase
import org.valnoria.ldstools.domain.finance.expense.GetPaymentTypesForPayeeUseCase
import org.valnoria.ldstools.domain.finance.expense.IsExpenseEditableUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.AddAttachment
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.finance.expenses.category.ExpenseCategoriesRoute
import org.valnoria.ldstools.ux.finance.expenses.detail.advancedPaymentFlow as advancedPaymentOf
import org.valnoria.ldstools.ux.finance.expenses.detail.bannerFlow as bannerOf
import org.valnoria.ldstools.ux.finance.expenses.detail.breakDownState as categorizedAmountsOf
import org.valnoria.ldstools.ux.finance.expenses.detail.canAddReceiptFlow as canAddReceiptOf
import org.valnoria.ldstools.ux.finance.expenses.detail.component.AccountState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBreakDownState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseDetailsState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseReceiptState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.PayeeAndTotalState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.PaymentTypeState
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientRoute
import org.valnoria.ldstools.ux.finance.expenses.receipt.ViewExpenseReceiptRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Returns true if an expense was previously submitted.
 */
private fun ExpenseDetails?.isSubmittedExpense(): Boolean =
    when {
        // A missing expense is never treated as submitted.
        this == null -> false
        // A reimbursement request counts as submitted whatever its status.
        type == ExpenseType.REIMBURSEMENT_REQUEST -> true
        // A plain expense counts as submitted in every status except approved, pending print and
        // rejected. Any other expense type returns false.
        type == ExpenseType.EXPENSE && status != ExpenseStatus.APPROVED && status != ExpenseStatus.PENDING_PRINT && status != ExpenseStatus.REJECTED -> true
        else -> false
    }

/**
 * Returns null as soon as the recipient id, unit number or name is missing. The photo ref may be
 * null. Of the member UUID, only whether it is present is kept, as a flag.
 */
internal fun DisplayExpenseCategoryCharge.getExpenseParticipant(): ExpenseParticipant? {
    val recipientId = recipientId ?: return null
    val recipientUnitNumber = recipientUnitNumber ?: return null
    val recipientName = recipientName ?: return null
    val recipientPhotoRef = recipientPhotoRef
    val hasMemberUuid = recipientMemberUuid != null

    // Arguments are positional, so their order must match the ExpenseParticipant constructor. The
    // fourth argument is always null here.
    return ExpenseParticipant(
        recipientId,
        recipientUnitNumber,
        recipientName,
        null,
        recipientPhotoRef,
        hasMemberUuid,
    )
}

/**
 * Navigation (navigate, popBackStack) is delegated to ViewModelNavImpl. Most derived flows are
 * turned into state flows in viewModelScope with an initial value. The click handlers rely on this
 * to read the current value synchronously.
 */
@HiltViewModel
class ExpenseDetailViewModel @Inject constructor(
    private val application: Application,
    private val expenseRepository: ExpenseRepository,
    getPayeeUseCase: GetExpensePayeeUseCase,
    private val getApproversUseCase: GetApproversUseCase,
    isExpenseEditableUseCase: IsExpenseEditableUseCase,
    private val getExpenseButtonsUseCase: GetExpenseButtonsUseCase,
    getExpenseTotalUseCase: GetExpenseTotalUseCase,
    getExpenseCategoryChargesFlowUseCase: GetExpenseCategoryChargesFlowUseCase,
    getPaymentTypesForPayeeUseCase: GetPaymentTypesForPayeeUseCase,
    internal val toolsConfig: ToolsConfig,
    private val fileUtil: FileUtil2,
    internal val analytics: Analytics,
    private val fileSystem: FileSystem,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Only one bottom sheet can be open, because the sheet state is a single nullable value. The
     * edit and reject variants carry a callback that takes the user's optional reason. The keypad
     * variant carries a callback that takes the new amount.
     */
    sealed interface ExpenseDetailBottomSheetUiState {
        data class EditExpense(val onEditExpense: (String?) -> Unit) : ExpenseDetailBottomSheetUiState
        data class RejectExpense(val onRejectExpense: (String?) -> Unit) : ExpenseDetailBottomSheetUiState
        /**
         * initialAmount is in the same Long units as FinanceAmount.value, and onSave receives the
         * new amount in those units.
         */
        data class ShowKeypad(
            val initialAmount: Long,
            val currency: CurrencyCompat,
            val onSave: (Long) -> Unit,
        ) : ExpenseDetailBottomSheetUiState
    }

    /**
     * A required route argument. Every repository flow below is keyed by it. It is declared before
     * them because property initializers run top to bottom.
     */
    private val expenseId: String by savedStateHandle.requireSavedState(ExpenseDetailRoute.Arg.ID)

    /**
     * Holds the dialog currently shown, or null. The confirm and dismiss callbacks of each dialog
     * set it back to null.
     */
    private val _messageDialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
    val messageDialogFlow: StateFlow<DialogUiState<*>?> = _messageDialogFlow.asStateFlow()

    private val _bottomSheetFlow = MutableStateFlow<ExpenseDetailBottomSheetUiState?>(null)
    val bottomSheetFlow: StateFlow<ExpenseDetailBottomSheetUiState?> = _bottomSheetFlow.asStateFlow()

    /**
     * Null until the first details arrive. The flows derived from it treat null as not loaded.
     */
    private val detailsFlow = expenseRepository.getExpenseDetailsFlow(expenseId).stateInDefault(viewModelScope, null)
    private val payeeFlow = getPayeeUseCase(expenseId, viewModelScope)
    private val paymentMethodsFlow = getPaymentTypesForPayeeUseCase(expenseId, viewModelScope)
    /**
     * Recomputed on every details change. It feeds the category charge use case, so the charges
     * follow the selected account.
     */
    private val selectedAccountFlow = detailsFlow.mapLatest { financeAccountFromDetails(it) }.stateInDefault(viewModelScope, null)
    /**
     * An empty list until loaded. The buttons, the keypad and the add-recipient action read its
     * current value.
     */
    private val categorizedAmountsFlow = getExpenseCategoryChargesFlowUseCase(expenseId, selectedAccountFlow)
        .mapLatest { categorizedAmountsOf(it) }
        .stateInDefault(viewModelScope, emptyList())
    /**
     * Local, editable copies of the purpose and reference number. They start blank, are seeded
     * once in init, and are written back by saveData.
     */
    private val purposeFlow = MutableStateFlow("")
    private val referenceNumberFlow = MutableStateFlow<String?>(null)

    private val receiptsFlow = expenseRepository.getReceiptsForExpenseFlow(expenseId).stateInDefault(viewModelScope, emptyList())

    // Receipts the user attached; the generated payment request PDFs are listed apart.
    private val validationFlow = combine(
        receiptsFlow,
        toolsConfig.paymentRequestMaxReceiptsFlow,
        toolsConfig.paymentRequestMaxReceiptSizeFlow,
    ) { receipts, maxCount, maxSize ->
        val attached = receipts.filter { !it.paymentRequestSummary }
        // With no attached receipts, hasReceipts is false but allApproved is true. The size is the
        // sum of the on-disk sizes of the attached receipts. A missing URI, path or file adds 0.
        // Example: limits of 5 receipts and 10,000,000 bytes, with three 4,000,000-byte files. The
        // count check passes, but the size check fails because 12,000,000 > 10,000,000.
        ReceiptsValidationData(
            hasReceipts = attached.isNotEmpty(),
            hasValidReceiptCount = attached.size <= maxCount,
            allApproved = attached.all { it.status == ReceiptStatus.ACCEPTED },
            hasValidReceiptsSize = attached.sumOf { receipt -> receipt.receiptUri?.let { Uri.parse(it).path }?.let { fileSystem.metadataOrNull(it.toPath())?.size } ?: 0L } <= maxSize,
            maxCount = maxCount,
            maxSize = maxSize,
        )
    }.stateInDefault(viewModelScope, null)

    /**
     * Each change to the details or payment methods restarts the use case's flow, and
     * flatMapLatest drops the previous one. The value is false until the first result arrives.
     */
    val editableFlow: StateFlow<Boolean> = combine(detailsFlow, paymentMethodsFlow) { details, methods -> details to methods }
        .flatMapLatest { (details, methods) -> isExpenseEditableUseCase(details, methods) }
        .stateInDefault(viewModelScope, false)

    /**
     * Falls back to USD while the details are missing or have no ISO code.
     */
    val currencyFlow: StateFlow<CurrencyCompat> = detailsFlow.mapLatest { CurrencyCompat(it?.currencyIso ?: "USD") }
        .stateInDefault(viewModelScope, CurrencyCompat("USD"))

    private val expenseTotalFlow = getExpenseTotalUseCase(expenseId, viewModelScope)
    /**
     * A missing total is shown as 0 here. payeeAndTotalState receives the raw expenseTotalFlow
     * instead.
     */
    val totalFlow: StateFlow<FinanceAmount> = expenseTotalFlow.mapLatest { it ?: FinanceAmount(0L) }
        .stateInDefault(viewModelScope, FinanceAmount(0L))

    val bannerFlow = paymentMethodsFlow.mapLatest { bannerOf(it) }.stateInDefault(viewModelScope, null)

    val canAddReceiptFlow: StateFlow<Boolean> = detailsFlow.mapLatest { canAddReceiptOf(it) }.stateInDefault(viewModelScope, false)

    /**
     * Stays empty until receipt validation has produced a value. The category check needs at least
     * one charge with a category and a positive amount, and every charge must be valid. Example:
     * the charges (category set, 500) and (no category, 0) pass only if the second one is also
     * valid.
     */
    val buttonsFlow: StateFlow<List<FinanceUiButton>> = combine(
        detailsFlow,
        validationFlow,
        categorizedAmountsFlow,
        referenceNumberFlow,
    ) { details, validation, categorizedAmounts, referenceNumber ->
        validation ?: return@combine emptyList()
        getExpenseButtonsUseCase(
            details = details,
            receiptsValidationData = validation,
            hasCategoryAndAmount = categorizedAmounts.any { it.categoryId != null && it.amount.value > 0 } && categorizedAmounts.all { it.isValid },
            referenceNumber = referenceNumber,
        )
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Checks run in this order and only the first failure is shown: too many receipts, then total
     * size, then no receipts, then unapproved receipts on a submitted expense. Example: with no
     * receipts and non-negative limits, the count and size checks pass (0 ≤ limit), so the
     * attach-receipt alert is shown. Text is passed as composable lambdas, so it is resolved at
     * display time.
     */
    internal val alertFlow: StateFlow<ExpenseAlert?> = combine(detailsFlow, validationFlow) { details, validation ->
        when {
            details == null || validation == null -> null
            !validation.hasValidReceiptCount -> ExpenseAlert({ MaxReceiptsExceededText(this@ExpenseDetailViewModel)() }, Icons.Filled.Error)
            !validation.hasValidReceiptsSize -> ExpenseAlert({ AlertFlowMaxReceiptSizeText(this@ExpenseDetailViewModel)() }, Icons.Filled.Error)
            !validation.hasReceipts -> ExpenseAlert({ ReceiptMustBeAttachedText() }, AppIcons.Filled.AddAttachment)
            details.status == ExpenseStatus.SUBMITTED && !validation.allApproved -> ExpenseAlert({ PleaseReviewReceiptsText() }, Icons.Filled.Error)
            else -> null
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * A plain payee click opens the picker with no name. The link action passes the current
     * payee's name. Adding a payee uses the same handler as the ADD_PAYEE button.
     */
    val payeeAndTotalState = PayeeAndTotalState(
        payeeEditableFlow = editableFlow,
        payeeFlow = payeeFlow,
        totalFlow = expenseTotalFlow,
        paymentTypeFlow = detailsFlow.mapLatest { paymentTypeOf(it) }.stateInDefault(viewModelScope, null),
        onPayeeClicked = { navigateToPayee(linkName = null) },
        onLinkPayeeClicked = { navigateToPayee(linkName = payeeFlow.value?.name) },
        onAddNewPayeeClicked = ::onAddNewPayeeClicked,
    )

    /**
     * The rejection reason is exposed only while the status is REJECTED. The selected payment type
     * is the method whose id matches the details' payment method id, or null if none matches. The
     * advance payment toggle writes the opposite of the current value, and treats null as false,
     * so the first toggle writes true. Purpose and reference changes update local state first,
     * then schedule a debounced save.
     */
    val detailsState = ExpenseDetailsState(
        approversFlow = detailsFlow.mapLatest { getApproversUseCase(it) }.stateInDefault(viewModelScope, emptyList()),
        needsToBePrintedFlow = detailsFlow.mapLatest { it?.status == ExpenseStatus.PENDING_PRINT }.stateInDefault(viewModelScope, false),
        rejectionReasonFlow = detailsFlow.mapLatest { if (it?.status == ExpenseStatus.REJECTED) it.rejectionReason else null }
            .stateInDefault(viewModelScope, null),
        advancedPaymentFlow = combine(detailsFlow, payeeFlow) { details, payee -> advancedPaymentOf(details, payee) }
            .stateInDefault(viewModelScope, null),
        purposeFlow = purposeFlow.asStateFlow(),
        paymentTypeState = PaymentTypeState(
            paymentTypesFlow = paymentMethodsFlow,
            selectedPaymentTypeFlow = combine(detailsFlow, paymentMethodsFlow) { details, methods -> methods.find { it.id == details?.paymentMethodId } }
                .stateInDefault(viewModelScope, null),
            expenseDistributionFlow = detailsFlow.mapLatest { it?.distribution }.stateInDefault(viewModelScope, null),
            onPaymentTypeSelected = { method -> method?.let { expenseRepository.updatePaymentMethodAsync(expenseId, it) } },
            referenceNumberFlow = referenceNumberFlow.asStateFlow(),
            onReferenceNumberChanged = {
                referenceNumberFlow.value = it
                saveData(true)
            },
        ),
        accountState = AccountState(
            accountsFlow = expenseRepository.getAccountsForExpenseFlow(expenseId).stateInDefault(viewModelScope, emptyList()),
            selectedAccountFlow = selectedAccountFlow,
            onAccountSelected = { expenseRepository.updateAccountAsync(expenseId, it.id) },
        ),
        onAdvancedPaymentToggled = { expenseRepository.updateAdvancePaymentAsync(expenseId, detailsFlow.value?.advancedPayment != true) },
        onAdvancedPaymentDescriptionClicked = {
            _messageDialogFlow.value = MessageDialogUiState(
                title = { AdvancePaymentTitle() },
                message = { AdvancePaymentDescription() },
                confirmText = { OkButtonText() },
                onConfirm = { _messageDialogFlow.value = null },
                onDismiss = { _messageDialogFlow.value = null },
            )
        },
        onPurposeChanged = {
            purposeFlow.value = it
            saveData(true)
        },
    )

    /**
     * Row callbacks receive a category charge id. Adding and removing charges write straight to
     * the repository. The list itself changes only through categorizedAmountsFlow.
     */
    val breakDownState = ExpenseBreakDownState(
        categorizedAmountsFlow = categorizedAmountsFlow,
        onCategoryClicked = { id -> navigate(ExpenseCategoriesRoute.createRoute(expenseId, id)) },
        onAmountClicked = ::onAmountClicked,
        onAddCategoryClicked = { expenseRepository.createNewCategoryChargeForExpenseAsync(expenseId) },
        onRemoveCategoryClicked = { id -> expenseRepository.deleteCategoryChargeForExpenseAsync(id, expenseId) },
        onRecipientClicked = { id -> navigate(SelectRecipientRoute.createRoute(expenseId, id)) },
    )

    /**
     * Attached receipts and payment request PDFs come from the same receipt list. Both open the
     * same viewer route, by receipt id.
     */
    val receiptState = ExpenseReceiptState(
        receiptsFlow = receiptsFlow.mapLatest { receipts -> receipts.filter { !it.paymentRequestSummary }.map { it.toReceiptData() } }
            .stateInDefault(viewModelScope, emptyList()),
        paymentRequestPdfFlow = receiptsFlow.mapLatest { receipts -> receipts.filter { it.paymentRequestSummary }.map { it.toReceiptData() } }
            .stateInDefault(viewModelScope, emptyList()),
        onDownloadReceiptClicked = { expenseRepository.downloadReceiptAsync(expenseId) },
        onReceiptClicked = { navigate(ViewExpenseReceiptRoute.createRoute(expenseId, it.id)) },
        onPaymentRequestPdfClicked = { navigate(ViewExpenseReceiptRoute.createRoute(expenseId, it.id)) },
    )

    init {
        // Seeds the form from the first non-null details only. Later detail emissions do not
        // overwrite what the user has typed.
        viewModelScope.launch {
            // The form starts from the stored purpose and reference number.
            val details = detailsFlow.filterNotNull().first()
            purposeFlow.value = details.purpose.orEmpty()
            referenceNumberFlow.value = details.referenceNumber
        }
        // Runs once per view model instance, because it is called from init.
        expenseRepository.checkForReceiptFilesAsync(expenseId)
    }

    /**
     * The file handed to the camera by the most recent photoUri read. onPhotoTaken reads it, so
     * photoUri must be read before the camera is launched.
     */
    private var inFlightPhoto: File? = null

    /**
     * A new temporary file for each read, so every camera launch writes its own photo.
     */
    val photoUri: Uri?
        get() {
            // If no temp path is available, this returns null and leaves inFlightPhoto unchanged.
            val temp = fileUtil.getTempReceiptPath()?.toFile() ?: return null
            inFlightPhoto = temp
            // Wraps the file in a content URI under the app's FileProvider authority, so another
            // app can write to it.
            return FileProvider.getUriForFile(application, application.getString(R.string.file_provider), temp)
        }

    /**
     * On success, and only if the file exists, the photo is added through the repository and the
     * job is awaited in viewModelScope. Otherwise the pending photo reference is dropped.
     */
    fun onPhotoTaken(success: Boolean) {
        val temp = inFlightPhoto
        if (success && temp != null && temp.exists()) {
            val job = expenseRepository.addReceiptPhotoAsync(expenseId, temp)
            viewModelScope.launch { job.await() }
        } else {
            inFlightPhoto = null
        }
    }

    fun onAddDocument(uri: Uri?) {
        // A null uri means nothing was picked, so nothing is added.
        if (uri == null) return
        val job = expenseRepository.addReceiptAsync(expenseId, uri)
        viewModelScope.launch { job.await() }
    }

    /**
     * Starts an immediate save, which cancels any pending debounced one, then pops the back stack.
     */
    fun onUpClicked() {
        saveData(false)
        popBackStack()
    }

    /**
     * Clears the sheet only if the current sheet equals the one given. A late dismiss of an older
     * sheet therefore cannot close a newer one.
     */
    fun hideBottomSheet(state: ExpenseDetailBottomSheetUiState) {
        if (_bottomSheetFlow.value == state) _bottomSheetFlow.value = null
    }

    /**
     * Ignored until the details are loaded. Submit and approve first wait for an undebounced save
     * of the purpose and reference number. They then stop without any message if the expense has
     * no payment type.
     */
    fun onButtonClicked(uiButton: FinanceUiButton) {
        val details = detailsFlow.value ?: return
        when (uiButton.button) {
            FinanceButton.DELETE -> confirmDelete()
            FinanceButton.SUBMIT -> viewModelScope.launch {
                saveData(false).join()
                val paymentType = details.paymentType ?: return@launch
                val hasReceipts = validationFlow.value?.hasReceipts == true
                // hasReceipts is false while receipt validation has no value yet.
                popAfterAwait(expenseRepository.submitExpenseAsync(expenseId, paymentType, hasReceipts, details.printsChecks)) {}
            }
            FinanceButton.APPROVE -> viewModelScope.launch {
                saveData(false).join()
                val paymentType = details.paymentType ?: return@launch
                popAfterAwait(expenseRepository.approveExpenseAsync(expenseId, paymentType)) {}
            }
            // A null reason from the sheet is sent to the repository as an empty string.
            FinanceButton.REJECT -> _bottomSheetFlow.value = ExpenseDetailBottomSheetUiState.RejectExpense { reason ->
                viewModelScope.launch { popAfterAwait(expenseRepository.rejectExpenseAsync(expenseId, reason.orEmpty())) {} }
            }
            FinanceButton.EDIT -> _bottomSheetFlow.value = ExpenseDetailBottomSheetUiState.EditExpense { reason ->
                viewModelScope.launch { logEditAfterAwait(expenseRepository.editExpenseAsync(expenseId, reason.orEmpty())) }
            }
            FinanceButton.ADD_PAYEE -> onAddNewPayeeClicked()
            // Opens the recipient picker for the first charge that needs a recipient but has none.
            // Does nothing if there is no such charge.
            FinanceButton.ADD_RECIPIENT -> categorizedAmountsFlow.value.firstOrNull { it.recipientNeeded && it.recipient == null }
                ?.let { navigate(SelectRecipientRoute.createRoute(expenseId, it.id)) }
        }
    }

    /**
     * The dialog is closed before the delete starts. DeleteExpenseAction receives the delete job
     * and this view model.
     */
    private fun confirmDelete() {
        _messageDialogFlow.value = MessageDialogUiState(
            title = ConfirmDeleteTitle,
            message = ConfirmDeleteDescription,
            confirmText = ConfirmDeleteConfirmButton,
            dismissText = ConfirmDeleteCancelButton,
            onConfirm = {
                _messageDialogFlow.value = null
                viewModelScope.launch { DeleteExpenseAction(expenseRepository.deleteExpenseAsync(expenseId), this@ExpenseDetailViewModel)() }
            },
            onDismiss = { _messageDialogFlow.value = null },
        )
    }

    /**
     * The payee routes need the expense's unit number, so this does nothing until the details are
     * loaded.
     */
    private fun navigateToPayee(linkName: String?) {
        val unitNumber = detailsFlow.value?.unitNumber ?: return
        navigate(SelectPayeeRoute.createRoute(unitNumber = unitNumber, expenseId = expenseId, payeeName = linkName))
    }

    private fun onAddNewPayeeClicked() {
        val unitNumber = detailsFlow.value?.unitNumber ?: return
        navigate(AddExpensePayeeRoute.createRoute(unitNumber = unitNumber, expenseId = expenseId, payeeName = payeeFlow.value?.name))
    }

    /**
     * Unknown ids are ignored. The keypad opens at the charge's current amount, in the expense
     * currency.
     */
    private fun onAmountClicked(categorizedAmountId: String) {
        val categorizedAmount = categorizedAmountsFlow.value.find { it.id == categorizedAmountId } ?: return
        _bottomSheetFlow.value = ExpenseDetailBottomSheetUiState.ShowKeypad(
            initialAmount = categorizedAmount.amount.value,
            currency = currencyFlow.value,
            onSave = { amount -> expenseRepository.updateAmountAsync(expenseId, categorizedAmountId, amount) },
        )
    }

    /**
     * A missing receipt type maps to UNKNOWN. exists is false when there is no path or the file is
     * not on disk. A status is shown only when one is set.
     */
    private fun ExpenseReceipt.toReceiptData() = ExpenseReceiptData(
        id = id,
        type = receiptType ?: ReceiptType.UNKNOWN,
        path = receiptPath,
        showStatus = status != null,
        status = status,
        exists = receiptPath?.let { fileSystem.exists(it) } == true,
    )

    /**
     * The most recently launched save. Each new save cancels it.
     */
    private var saveJob: Job? = null

    /**
     * Cancelling the previous job first means only the latest edit survives the delay. The values
     * are read when the coroutine starts, before the delay. Example: typing 'a' and then 'ab' one
     * second apart cancels the first job, and 'ab' is written 2.5 s after the second edit. A
     * non-debounced call cancels any pending debounced save and writes at once.
     */
    private fun saveData(debounce: Boolean): Job {
        saveJob?.cancel()
        return viewModelScope.launch {
            val purpose = purposeFlow.value
            val referenceNumber = referenceNumberFlow.value
            if (debounce) {
                delay(DEBOUNCE_DELAY)
            }
            expenseRepository.updatePurposeAndReferenceNumberAsync(expenseId, purpose, referenceNumber).join()
        }.also { saveJob = it }
    }

    companion object {
        /**
         * The delay in milliseconds that a debounced save waits before writing.
         */
        private const val DEBOUNCE_DELAY = 2500L
    }
}
