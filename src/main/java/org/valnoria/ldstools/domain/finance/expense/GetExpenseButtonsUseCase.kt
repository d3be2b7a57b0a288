/*
 * Decides which action buttons the expense detail screen shows and whether each is enabled. It
 * first resolves whether the expense's unit is a proxy unit and reads the current user's uuid from
 * preferences for that mode. It then works out whether the reference number is acceptable. Finally
 * it dispatches on the expense type and status to a builder that returns the buttons in display
 * order. Null details, a missing user uuid and an approved expense all yield no buttons.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ux.finance.expenses.detail.ReceiptsValidationData

class GetExpenseButtonsUseCase @Inject constructor(
    private val unitRepository: UnitRepository,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {
    suspend operator fun invoke(
        details: ExpenseDetails?,
        receiptsValidationData: ReceiptsValidationData,
        hasCategoryAndAmount: Boolean,
        referenceNumber: String?,
    ): List<FinanceUiButton> {
        if (details == null) return emptyList()

        // A null answer from isProxyUnit is treated as not proxy when choosing which uuid flow to
        // read.
        val isProxy = unitRepository.isProxyUnit(details.unitNumber) ?: false
        // Only the flow's first value is taken; if it is null, no buttons are returned for any
        // status, even those that never use the uuid.
        val userUuid = userPreferenceDataSource.getUuidFlow(isProxy).first() ?: return emptyList()
        // A reference number is only required when the expense marks it editable: editable true
        // with referenceNumber "  " gives false, while editable false or null gives true
        // regardless of the text.
        val hasValidReferenceNumber = if (details.referenceNumberEditable == true) !referenceNumber.isNullOrBlank() else true

        // Branches are tried in order, so a REIMBURSEMENT_REQUEST gets review buttons whatever its
        // status, including null or REJECTED.
        return when {
            // Handle review expense
            details.type == ExpenseType.REIMBURSEMENT_REQUEST ->
                getReviewButtons(
                    details = details,
                    receiptsValidationData = receiptsValidationData,
                    hasCategoryAndAmount = hasCategoryAndAmount,
                    hasValidReferenceNumber = hasValidReferenceNumber,
                )

            // Handle new expense
            details.status == null ->
                getNewExpenseButtons(
                    details = details,
                    receiptsValidationData = receiptsValidationData,
                    hasCategoryAndAmount = hasCategoryAndAmount,
                    hasValidReferenceNumber = hasValidReferenceNumber,
                )

            // Handle rejected expense
            details.status == ExpenseStatus.REJECTED ->
                getRejectedButtons(
                    details = details,
                    receiptsValidationData = receiptsValidationData,
                    hasCategoryAndAmount = hasCategoryAndAmount,
                    hasValidReferenceNumber = hasValidReferenceNumber,
                )

            // Handle pending print expense
            details.status == ExpenseStatus.PENDING_PRINT ->
                getPendingPrintButtons()

            // Handle approved expense
            details.status == ExpenseStatus.APPROVED ->
                emptyList()

            // Only this branch uses the user's uuid, to block self-approval; any status not
            // matched above throws NoWhenBranchMatchedException.
            details.status == ExpenseStatus.SUBMITTED ->
                getApproveButtons(
                    receiptsValidationData = receiptsValidationData,
                    hasCategoryAndAmount = hasCategoryAndAmount,
                    userUuid = userUuid,
                    details = details,
                    hasValidReferenceNumber = hasValidReferenceNumber,
                )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun getApproveButtons(
        receiptsValidationData: ReceiptsValidationData,
        hasCategoryAndAmount: Boolean,
        userUuid: String?,
        details: ExpenseDetails,
        hasValidReferenceNumber: Boolean,
    ): List<FinanceUiButton> {
        // Approve needs every check to pass. Receipts may be absent only when advancedPayment is
        // true, and a null submitter uuid never equals the non-null user uuid. Reject and Edit
        // stay enabled regardless.
        val enabled = receiptsValidationData.allApproved && hasCategoryAndAmount &&
                (receiptsValidationData.hasReceipts || details.advancedPayment == true) &&
                // Approvers cannot approve their own submissions
                userUuid != details.submitter?.uuid && hasValidReferenceNumber &&
                receiptsValidationData.hasValidReceiptCount && receiptsValidationData.hasValidReceiptsSize
        return listOf(
            FinanceUiButton(FinanceButton.REJECT, true),
            FinanceUiButton(FinanceButton.EDIT, true),
            FinanceUiButton(FinanceButton.APPROVE, enabled),
        )
    }

    /**
     * While pending print, the expense can still be rejected or edited but gets no Approve button.
     */
    private fun getPendingPrintButtons(): List<FinanceUiButton> = listOf(
        FinanceUiButton(FinanceButton.REJECT, true),
        FinanceUiButton(FinanceButton.EDIT, true),
    )

    /**
     * Delete is always enabled; Submit needs a payment method plus the receipt,
     * category-and-amount and reference checks, but, unlike Approve, not the presence of receipts.
     */
    private fun getReviewButtons(
        details: ExpenseDetails,
        receiptsValidationData: ReceiptsValidationData,
        hasCategoryAndAmount: Boolean,
        hasValidReferenceNumber: Boolean,
    ): List<FinanceUiButton> = listOf(
        FinanceUiButton(FinanceButton.DELETE, true),
        FinanceUiButton(
            FinanceButton.SUBMIT,
            details.paymentMethodId != null && receiptsValidationData.allApproved &&
                    hasCategoryAndAmount && hasValidReferenceNumber &&
                    receiptsValidationData.hasValidReceiptCount &&
                    receiptsValidationData.hasValidReceiptsSize,
        ),
    )

    /**
     * Same buttons and Submit rule as the review and new-expense builders, so a rejected expense
     * offers the same Delete and Submit pair.
     */
    private fun getRejectedButtons(
        details: ExpenseDetails,
        receiptsValidationData: ReceiptsValidationData,
        hasCategoryAndAmount: Boolean,
        hasValidReferenceNumber: Boolean,
    ): List<FinanceUiButton> = listOf(
        FinanceUiButton(FinanceButton.DELETE, true),
        FinanceUiButton(
            FinanceButton.SUBMIT,
            details.paymentMethodId != null && receiptsValidationData.allApproved &&
                    hasCategoryAndAmount && hasValidReferenceNumber &&
                    receiptsValidationData.hasValidReceiptCount &&
                    receiptsValidationData.hasValidReceiptsSize,
        ),
    )

    /**
     * A new expense has no status yet; its Submit has no self-submission check either, since only
     * Approve compares uuids.
     */
    private fun getNewExpenseButtons(
        details: ExpenseDetails,
        receiptsValidationData: ReceiptsValidationData,
        hasCategoryAndAmount: Boolean,
        hasValidReferenceNumber: Boolean,
    ): List<FinanceUiButton> = listOf(
        FinanceUiButton(FinanceButton.DELETE, true),
        FinanceUiButton(
            FinanceButton.SUBMIT,
            details.paymentMethodId != null && receiptsValidationData.allApproved &&
                    hasCategoryAndAmount && hasValidReferenceNumber &&
                    receiptsValidationData.hasValidReceiptCount &&
                    receiptsValidationData.hasValidReceiptsSize,
        ),
    )
}
