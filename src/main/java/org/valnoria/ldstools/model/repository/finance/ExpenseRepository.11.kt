package org.valnoria.ldstools.model.repository.finance

import java.time.LocalDate
import java.util.UUID

import kotlinx.serialization.json.Json

import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoCategoryChargeUpdate
import org.valroro.membertools.shared.sync.dto.DtoEmail
import org.valroro.membertools.shared.sync.dto.DtoExpenseUpdate
import org.valroro.membertools.shared.sync.dto.DtoParticipantUpdate
import org.valroro.membertools.shared.sync.dto.DtoPhone
import org.valroro.membertools.shared.sync.dto.DtoSubcategoryUpdate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.database.finance.entities.category.PositionsGroup
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantAddress
import org.valnoria.ldstools.model.repository.record.nullIfFalse
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState

suspend fun createUpdateExpenseDto(
    expense: Expense,
    charges: List<ExpenseCategoryCharge>,
    existingReceipts: List<ExpenseReceipt>,
    database: FinanceDatabase,
): DtoExpenseUpdate? {
    val payeeId = expense.payeeId ?: return null
    val participant = database.participantDao().findParticipantById(payeeId) ?: return null
    // A new expense sends no id; an existing one must have a numeric id, otherwise the whole
    // update is abandoned rather than sent as a new expense.
    val expenseIdToLong = if (expense.isNewExpense) null else expense.id.toLongOrNull() ?: return null
    return DtoExpenseUpdate(
        id = expenseIdToLong,
        reimbursementRequestId = if (expense.type == ExpenseType.REIMBURSEMENT_REQUEST) expense.id.toLongOrNull() else null,
        unitNumber = expense.unitNumber,
        accountId = expense.accountId,
        status = expense.nextStatus?.name ?: "SUBMITTED",
        advancedPayment = expense.advancedPayment?.nullIfFalse(),
        payee = participant.toUpdateDto(database) ?: return null,
        purpose = expense.purpose ?: return null,
        charges = charges.mapNotNull { it.toUpdateDto(expense.accountId, database) },
        methodId = expense.paymentMethodId ?: return null,
        reference = expense.referenceNumber?.nullIfBlank(),
        date = expense.submittedDate?.toPartialDate() ?: LocalDate.now().toPartialDate(),
        approvedDate = expense.approvedDate?.toPartialDate(),
        rejectionReason = expense.rejectionReason,
        storedFiles = existingReceipts.map { it.id }.nullIfEmpty(),
    )
}

private suspend fun ExpenseCategoryCharge.toUpdateDto(
    accountId: Long,
    database: FinanceDatabase,
): DtoCategoryChargeUpdate? {
    // A charge without a category, or whose category is not found in this account, is dropped from
    // the charges list instead of failing the expense.
    val category = database.financeCategoryDao().findCategoryById(categoryId ?: return null, accountId) ?: return null
    val categoryIdLong = category.id.toLongOrNull()
    val parentIdLong = category.parentId?.toLongOrNull()
    val recipient = recipientId?.let { database.participantDao().findParticipantById(it) }
    val refId = category.refId
    return DtoCategoryChargeUpdate(
        amount = amount,
        categoryId = parentIdLong ?: categoryIdLong,
        subcategory = if (parentIdLong != null && refId != null) DtoSubcategoryUpdate(
            accountId = accountId,
            parentId = parentIdLong,
            name = category.name,
            refId = refId.removePrefix("NEW_"),
            approvers = category.positionGroups?.positions,
        ) else null,
        subcategoryId = if (parentIdLong != null && category.refId == null) categoryIdLong else null,
        recipientParticipant = recipient?.toUpdateDto(database),
    )
}

private suspend fun Participant.toUpdateDto(
    database: FinanceDatabase,
): DtoParticipantUpdate? {
    // A participant with a reference id is sent as new data: a member by uuid, otherwise a
    // non-member with contact details.
    referenceId?.let { refId ->
        val refIdWithoutPrefix = refId.removePrefix("NEW_")
        this.memberUuid?.let { memberUuid ->
            return DtoParticipantUpdate.Member(
                memberUuid = memberUuid,
                refId = refIdWithoutPrefix,
                unitNumber = unitNumber,
            )
        }
        val participantDao = database.participantDao()
        val phones = participantDao.findPhonesByParticipantId(id)
        val emails = participantDao.findEmailsByParticipantId(id)
        // A non-member cannot be sent without an address; a missing one yields null, which drops
        // the whole expense when this is its payee.
        return DtoParticipantUpdate.NonMember(
            refId = refIdWithoutPrefix,
            unitNumber = unitNumber,
            name = name,
            address = address?.toDtoAddress() ?: return null,
            email = emails
                .map { DtoEmail(email = it.email, type = it.type.name) }
                .nullIfEmpty(),
            phones = phones
                .map { DtoPhone(number = it.number, type = it.type.name) }
                .nullIfEmpty(),
        )
    }
    // Without a reference id the participant is referenced by its numeric id
    return id.toLongOrNull()?.let { DtoParticipantUpdate.Existing(it) }
}

/**
 * stateId and countryId fill the DTO's stateCountyId and countrySetId fields.
 */
private fun ParticipantAddress.toDtoAddress() = DtoAddress(
    street1 = street1,
    street2 = street2,
    city = city,
    county = county,
    stateCountyId = stateId,
    stateCounty = state,
    postalCode = postalCode,
    countrySetId = countryId,
    country = country,
)

/**
 * A country is required because it supplies the formatting of the address; without one no address
 * is produced.
 */
fun AddParticipantUiState.toParticipantAddress(json: Json): ParticipantAddress? {
    val country = country ?: return null
    return ParticipantAddress(
        countryId = country.id,
        country = country.name,
        street1 = street1,
        street2 = street2,
        state = state?.name,
        stateId = state?.id,
        county = county,
        city = city,
        postalCode = postalCode,
        formatted = country.format(json, street1, street2, state?.name, county, city, postalCode),
    )
}

/**
 * The same "NEW_" id serves as both id and refId, which marks the subcategory as unsynced so
 * createUpdateExpenseDto sends it in full. The parent is this category's id, and tax, type and
 * sort order are copied from it.
 */
fun FinanceCategory.newSubCategory(name: String, positions: List<Long>): FinanceCategory {
    // The random UUID keeps several unsaved subcategories from sharing an id.
    val newId = "NEW_${UUID.randomUUID()}"
    return FinanceCategory(
        newId,
        newId,
        accountId,
        unitNumber,
        id,
        name,
        tax,
        taxable,
        type,
        true,
        true,
        true,
        false,
        PositionsGroup(positions),
        sortOrder,
    )
}
