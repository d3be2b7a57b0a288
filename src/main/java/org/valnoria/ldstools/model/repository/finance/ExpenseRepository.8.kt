package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import dagger.Reusable
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.util.toYearMonth

@Reusable
class ExpenseRepository @Inject constructor(
    private val financeRepository: FinanceRepository,
    private val analytics: Analytics,
) {

    private suspend fun processCreateSuccess(
        financeDatabase: FinanceDatabase,
        response: CreateExpenseResponse.Success,
        expense: Expense,
        isProxy: Boolean,
    ) {
        // Falls back to the submitted date's month; with neither the response is dropped and the
        // local row stays.
        val month = expense.month ?: expense.submittedDate?.toYearMonth() ?: return

        financeDatabase.withTransaction {
            // Update expense with new id from server
            financeRepository.processAndSaveExpense(dto = response.dto, monthYear = month, isProxy = isProxy, financeDatabase = financeDatabase)

            // Now use new id to replace reference ids for categories / subcategories and participants
            updateRefIds(dto = response.dto, isProxy = isProxy, financeDatabase = financeDatabase)

            // Runs last, inside the transaction: the server copy and the remapped references are
            // saved before the local placeholder row is removed, so a failure rolls back all
            // three.
            financeDatabase.expenseDao().deleteExpenseForId(expense.id)
        }
    }

    private suspend fun processUpdateSuccess(
        financeDatabase: FinanceDatabase,
        response: UpdateExpenseResponse.Success,
        expense: Expense,
        isProxy: Boolean,
    ) {
        // Unlike create, there is no submitted-date fallback: an update without a month saves
        // nothing and logs no analytics.
        val month = expense.month ?: return

        financeDatabase.withTransaction {
            financeRepository.processAndSaveExpense(dto = response.dto, monthYear = month, isProxy = isProxy, financeDatabase = financeDatabase)

            updateRefIds(dto = response.dto, isProxy = isProxy, financeDatabase = financeDatabase)

            // Only reimbursement requests drop the local row here, and their receipts left without
            // an owner go with it.
            if (expense.type == ExpenseType.REIMBURSEMENT_REQUEST) {
                financeDatabase.expenseDao().deleteExpenseForId(expense.id)
                financeDatabase.expenseDao().deleteAllOrphanedReceipts()
            }
        }

        // Logged after the transaction commits; abs() keeps the duration positive whichever of the
        // two instants is later.
        expense.postTime?.let { postTime ->
            val duration = Duration.between(Instant.now(), postTime).abs()
            analytics.logEvent("Expense to Server", Analytics.Expense.getExpenseSentToServerParams(duration))
        }
    }

    private suspend fun updateRefIds(dto: DtoExpense, isProxy: Boolean, financeDatabase: FinanceDatabase) {
        val payee = dto.payee
        val payeeId = payee?.id
        payee?.referenceId?.let { referenceId ->
            if (payee != null && payeeId != null) {
                // Locally created rows carry the reference id with a "NEW_" prefix, so this key
                // matches them; e.g. reference "abc" is stored as "NEW_abc".
                val newRefId = "NEW_$referenceId"
                financeRepository.processAndSaveParticipant(
                    dto = payee,
                    isProxy = isProxy,
                    financeDatabase = financeDatabase,
                    unitNumber = dto.unitNumber,
                )
                updateParticipants(referenceId = newRefId, participantId = payeeId, financeDatabase = financeDatabase)
            }
        }

        // Payee references are already remapped before this return, even when there are no
        // charges.
        val charges = dto.charges ?: return
        for (charge in charges) {
            val recipient = charge.recipient
            val participantId = recipient?.id
            recipient?.referenceId?.let { referenceId ->
                if (recipient != null && participantId != null) {
                    val newRefId = "NEW_$referenceId"
                    financeRepository.processAndSaveParticipant(
                        dto = recipient,
                        isProxy = isProxy,
                        financeDatabase = financeDatabase,
                        unitNumber = dto.unitNumber,
                    )
                    updateParticipants(referenceId = newRefId, participantId = participantId, financeDatabase = financeDatabase)
                }
            }

            val subcategory = charge.subcategory
            subcategory?.referenceId?.let { referenceId ->
                val newRefId = "NEW_$referenceId"
                // A null id means the subcategory was not saved, so its references keep the
                // placeholder.
                val newSubcategoryId = financeRepository.processAndSaveSubcategory(subcategory, financeDatabase) ?: return@let
                financeDatabase.expenseDao().updateCategoryForReferenceId(oldRefId = newRefId, newSubcategoryId = newSubcategoryId)
            }
        }
    }

}
