/*
 * Converts synced finance DTOs for expenses, reimbursements, participants and addresses into local
 * database entities. The entity converters return null as soon as a required field is missing. The
 * list helpers drop incomplete items and turn a null list into an empty one. Charge and receipt
 * helpers take the parent expense id from the caller. Receipt helpers match incoming receipts by
 * id against previously stored ones and keep the stored filename, type, URI and summary flag over
 * the DTO's values.
 */
package org.valnoria.ldstools.model.repository.finance

import java.time.YearMonth
import java.util.UUID
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantAddress
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.util.ext.toFileUri

/**
 * Each charge gets a fresh random id, so converting the same DTO twice yields different ids. The
 * subcategory id is preferred over the category id. A charge is dropped when it has neither id or
 * no amount, and every charge is dropped when the expense has no unit number.
 */
fun DtoExpense.getCharges(expenseId: String) = charges?.mapNotNull { charge ->
    ExpenseCategoryCharge(
        id = UUID.randomUUID().toString(),
        expenseId = expenseId,
        categoryId = charge.subcategoryId?.toString() ?: charge.categoryId?.toString()
        ?: return@mapNotNull null,
        categoryUnitNumber = unitNumber ?: return@mapNotNull null,
        amount = charge.amount ?: return@mapNotNull null,
        recipientId = charge.recipient?.id?.toString(),
        recipientUnitNumber = unitNumber,
        recipientName = charge.recipient?.name,
    )
} ?: emptyList()

/**
 * Output order follows the DTO receipt list, and a stored receipt is reused only when its id
 * equals the DTO receipt's id.
 */
fun DtoExpense.getReceipts(
    unitNumber: Long,
    expenseId: String,
    fileUtil: FileUtil2,
    oldReceipts: List<ExpenseReceipt>,
    isProxy: Boolean,
) = receipts?.mapIndexedNotNull { index, dtoReceipt ->
    val oldReceipt = oldReceipts.firstOrNull { it.id == dtoReceipt.id }
    // A stored receipt's flag wins; otherwise only a DTO receipt with generated exactly true
    // counts as a payment request summary.
    val paymentRequestSummary = oldReceipt?.paymentRequestSummary ?: (dtoReceipt.generated == true)
    // sortOrder is the index in the DTO list before dropping, so gaps can appear: if the receipt
    // at index 1 has no id, the others keep 0 and 2. The file helper is consulted only when no
    // stored URI exists, and summary receipts are always ACCEPTED.
    ExpenseReceipt(
        id = dtoReceipt.id ?: return@mapIndexedNotNull null,
        expenseId = expenseId,
        filename = oldReceipt?.filename ?: dtoReceipt.name ?: return@mapIndexedNotNull null,
        receiptType = oldReceipt?.receiptType ?: getReceiptTypeFromName(dtoReceipt.name),
        receiptUri = oldReceipt?.receiptUri ?: fileUtil.getReceiptPathIfExists(FeatureType.FINANCES_EXPENSES_RECEIPTS, unitNumber, expenseId, dtoReceipt.name, isProxy)?.toFileUri()?.toString(),
        status = if (paymentRequestSummary) ReceiptStatus.ACCEPTED else oldReceipt?.status,
        paymentRequestSummary = paymentRequestSummary,
        sortOrder = index,
    )
} ?: emptyList()

/**
 * The unitNumber argument overrides the DTO's own. Null is returned without an id, a unit number
 * or a name, and active is true only when the DTO says exactly true.
 */
fun DtoParticipant.toParticipant(
    proxy: Boolean,
    country: Country?,
    unitNumber: Long?,
    json: Json,
): Participant? {
    return Participant(
        id = id?.toString() ?: return null,
        unitNumber = unitNumber ?: this.unitNumber ?: return null,
        proxy = proxy,
        name = name ?: return null,
        null,
        memberMrn = memberMrn,
        memberUuid = memberUuid,
        address = address?.toParticipantAddress(country, json),
        active = active == true,
    )
}

/**
 * Null without both countryId and the DTO's country text. Stored formatted text is used as is;
 * otherwise the passed Country, if any, builds it from the address parts.
 */
private fun DtoAddress.toParticipantAddress(country: Country?, json: Json): ParticipantAddress? {
    return ParticipantAddress(
        countryId = countryId ?: return null,
        country = this.country ?: return null,
        street1 = street1,
        street2 = street2,
        state = state,
        stateId = stateId,
        county = county,
        city = city,
        postalCode = postalCode,
        formatted = formatted ?: country?.format(
            json,
            street1,
            street2,
            state,
            county,
            city,
            postalCode,
        ),
    )
}

/**
 * A status string that matches no ExpenseStatus name becomes null instead of throwing. The payment
 * method falls back to defaultPaymentTypeId. The receipt count skips generated receipts but counts
 * those with null generated; three receipts with one generated give 2.
 */
fun DtoExpense.toExpense(
    month: YearMonth,
    defaultPaymentTypeId: Long?,
): Expense? { return Expense(
    id = id?.toString() ?: return null,
    month = month,
    unitNumber = unitNumber ?: return null,
    type = ExpenseType.EXPENSE,
    status = status?.let { try { ExpenseStatus.valueOf(it) } catch (e: Exception) { null } },
    null,
    accountId = accountId ?: return null,
    payeeId = payee?.id?.toString(),
    payeeName = payee?.name ?: return null,
    paymentMethodId = this@toExpense.paymentMethodId ?: defaultPaymentTypeId,
    advancedPayment = advancement,
    distribution = expenseDistribution,
    referenceNumber = referenceNumber,
    purpose = purpose,
    receiptCount = receipts?.count { it.generated != true } ?: 0,
    approver = approvedRejectedBy?.toExpenseApprover(),
    approvedDate = approvedRejectedDate?.toNullableLocalDate(),
    submitter = submittedBy?.toExpenseApprover(),
    submittedDate = submittedDate?.toNullableLocalDate(),
    rejectionReason = reasonForRejection,
    null,
    null,
    deleted = false,
    hash = sha256(),
    null,
)
}

/**
 * Returns null without a name, so an approver or submitter lacking one is stored as absent.
 */
private fun DtoParticipant.toExpenseApprover(): ExpenseApprover? { return ExpenseApprover(
    uuid = memberUuid,
    mrn = memberMrn,
    name = name ?: return null,
)
}

/**
 * Reimbursements have no month, status or distribution here; otherwise required fields and
 * fallbacks match the expense conversion.
 */
fun DtoReimbursement.toExpense(defaultPaymentTypeId: Long?): Expense? { return Expense(
    id = id?.toString() ?: return null,
    month = null,
    unitNumber = unitNumber ?: return null,
    type = ExpenseType.REIMBURSEMENT_REQUEST,
    status = null,
    null,
    accountId = accountId ?: return null,
    payeeId = payee?.id?.toString(),
    payeeName = payee?.name ?: return null,
    paymentMethodId = this@toExpense.paymentMethodId ?: defaultPaymentTypeId,
    advancedPayment = advancement,
    distribution = null,
    referenceNumber = referenceNumber,
    purpose = purpose,
    receiptCount = receipts?.count { it.generated != true } ?: 0,
    approver = approvedRejectedBy?.toExpenseApprover(),
    approvedDate = approvedRejectedDate?.toNullableLocalDate(),
    submitter = submittedBy?.toExpenseApprover(),
    submittedDate = submittedDate?.toNullableLocalDate(),
    rejectionReason = reasonForRejection,
    null,
    null,
    deleted = false,
    hash = sha256(),
    null,
)
}

/**
 * Same rules as the expense charges: random ids, subcategory preferred, incomplete charges
 * dropped.
 */
fun DtoReimbursement.getCharges(expenseId: String) = charges?.mapNotNull { charge ->
    ExpenseCategoryCharge(
        id = UUID.randomUUID().toString(),
        expenseId = expenseId,
        categoryId = charge.subcategoryId?.toString() ?: charge.categoryId?.toString()
        ?: return@mapNotNull null,
        categoryUnitNumber = unitNumber ?: return@mapNotNull null,
        amount = charge.amount ?: return@mapNotNull null,
        recipientId = charge.recipient?.id?.toString(),
        recipientUnitNumber = unitNumber,
        recipientName = charge.recipient?.name,
    )
} ?: emptyList()

/**
 * Same merge as the expense receipts, but files are looked up under the reimbursement receipts
 * feature type.
 */
fun DtoReimbursement.getReceipts(
    unitNumber: Long,
    expenseId: String,
    fileUtil: FileUtil2,
    oldReceipts: List<ExpenseReceipt>,
    isProxy: Boolean,
) = receipts?.mapIndexedNotNull { index, dtoReceipt ->
    val oldReceipt = oldReceipts.firstOrNull { it.id == dtoReceipt.id }
    // A stored flag wins over the DTO's generated value.
    val paymentRequestSummary = oldReceipt?.paymentRequestSummary ?: (dtoReceipt.generated == true)
    // Summary receipts are forced to ACCEPTED; the others keep any stored status.
    ExpenseReceipt(
        id = dtoReceipt.id ?: return@mapIndexedNotNull null,
        expenseId = expenseId,
        filename = oldReceipt?.filename ?: dtoReceipt.name ?: return@mapIndexedNotNull null,
        receiptType = oldReceipt?.receiptType ?: getReceiptTypeFromName(dtoReceipt.name),
        receiptUri = oldReceipt?.receiptUri ?: fileUtil.getReceiptPathIfExists(FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS, unitNumber, expenseId, dtoReceipt.name, isProxy)?.toFileUri()?.toString(),
        status = if (paymentRequestSummary) ReceiptStatus.ACCEPTED else oldReceipt?.status,
        paymentRequestSummary = paymentRequestSummary,
        sortOrder = index,
    )
} ?: emptyList()

/**
 * Case-sensitive suffix check: "scan.pdf" gives PDF, while "scan.PDF" or "scan.jpg" give IMAGE,
 * and a null name gives null.
 */
private fun getReceiptTypeFromName(name: String?) = if (name == null) null else if (name.endsWith("pdf")) ReceiptType.PDF else ReceiptType.IMAGE
