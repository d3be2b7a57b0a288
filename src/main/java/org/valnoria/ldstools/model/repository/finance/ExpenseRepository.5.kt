package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import dagger.Reusable
import java.time.YearMonth
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.EmailType
import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState

@Reusable
class ExpenseRepository @Inject constructor(
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    private val json: Json,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope
) {

    /**
     * Runs on appScope rather than the caller's scope, so the insert finishes even if the caller
     * is cancelled; the result is null when the name is blank or the unit has no default account.
     */
    fun createExpenseAsync(unitNumber: Long, participant: AddParticipantUiState): Deferred<String?> =
        appScope.async(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            // The participant and expense are written in one transaction, so a failure in
            // createExpense (or a missing default account) rolls back the participant too only if
            // an exception is thrown; a null result from createExpense leaves the participant row
            // committed.
            database.withTransaction {
                createParticipant(unitNumber, participant, database)?.let { newParticipant ->
                    createExpense(database, unitNumber, newParticipant.id, newParticipant.name)
                }
            }
        }

    suspend fun createExpense(database: FinanceDatabase, unitNumber: Long, payeeId: String, payeeName: String?): String? {
        val childUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findSelfAndChildUnitNumbersForUnit(unitNumber)

        // Without a default account no expense is created and null is returned; nothing has been
        // inserted yet at this point.
        val account = database.financeAccountDao().findDefaultAccount(unitNumber = unitNumber) ?: return null

        // Looked up across the unit and its child units, so a payment method saved under a child
        // unit can still be the default here.
        val paymentMethodId = database.paymentMethodDao().findDefaultMethodIdForParticipant(payeeId, unitNumber, childUnitNumbers)

        val expense = Expense(
            id = Expense.newId(),
            month = YearMonth.now(),
            unitNumber = unitNumber,
            type = ExpenseType.EXPENSE,
            accountId = account.id,
            payeeId = payeeId,
            payeeName = payeeName,
            paymentMethodId = paymentMethodId,
            isAdvanceOrReimburse = if (account.supportsAdvancement) false else null,
        )
        database.expenseDao().insertExpense(expense)

        // Add tax categories
        database.financeCategoryDao().findTaxCategoriesByAccountId(accountId = account.id)
            .map {
                // Each tax category of the account gets its own charge with a fresh random id,
                // keeping the category's unit number.
                ExpenseCategoryCharge(
                    id = UUID.randomUUID().toString(),
                    expenseId = expense.id,
                    categoryId = it.id,
                    categoryUnitNumber = it.unitNumber,
                )
            }
            .let { database.expenseDao().insertAllCategoryCharges(it) }

        // A charge with no category is always added after the tax charges, so every new expense
        // has one open line even when the account has no tax categories.
        database.expenseDao().insertCategoryCharge(
            ExpenseCategoryCharge(
                id = UUID.randomUUID().toString(),
                expenseId = expense.id,
                categoryId = null,
                categoryUnitNumber = null,
            )
        )
        return expense.id
    }

    private suspend fun createParticipant(unitNumber: Long, participant: DisplayParticipant, database: FinanceDatabase): Participant {
        // The "NEW_" prefix plus a random UUID keeps locally created ids apart from each other;
        // the id also serves as the display name.
        val newParticipantId = "NEW_${UUID.randomUUID()}"
        return Participant(
            id = newParticipantId,
            participantUnitNumber = unitNumber,
            displayName = newParticipantId,
            name = participant.name,
            memberUuid = participant.memberUuid,
            isSelf = true,
        ).also { database.participantDao().insert(it) }
    }

    private suspend fun createParticipant(unitNumber: Long, participant: AddParticipantUiState, database: FinanceDatabase): Participant? {
        // A blank name creates nothing, which makes createExpenseAsync yield null.
        if (participant.name.isBlank()) return null

        val newParticipantId = "NEW_${UUID.randomUUID()}"
        return Participant(
            id = newParticipantId,
            participantUnitNumber = unitNumber,
            displayName = newParticipantId,
            name = participant.name,
            additionalData = participant.toParticipantAddress(json),
            isSelf = true,
        ).also { database.participantDao().insert(it) }
            .also { newParticipant ->
                if (participant.email.isNotBlank()) {
                    // Contact details are stored with stake privacy and only when not blank.
                    database.participantDao().insertEmail(
                        ParticipantEmail(
                            participantId = newParticipant.id,
                            participantUnitNumber = newParticipant.participantUnitNumber,
                            privacyLevel = PrivacyLevel.STAKE,
                            type = EmailType.OTHER,
                            email = participant.email,
                        )
                    )
                }
                // Called even when both phones are blank, in which case an empty list is passed.
                database.participantDao().insertAllPhones(
                    buildList {
                        if (participant.homePhone.isNotBlank()) {
                            add(
                                ParticipantPhone(
                                    participantId = newParticipant.id,
                                    participantUnitNumber = newParticipant.participantUnitNumber,
                                    privacyLevel = PrivacyLevel.STAKE,
                                    type = PhoneType.HOME,
                                    phone = participant.homePhone,
                                )
                            )
                        }
                        if (participant.mobilePhone.isNotBlank()) {
                            add(
                                ParticipantPhone(
                                    participantId = newParticipant.id,
                                    participantUnitNumber = newParticipant.participantUnitNumber,
                                    privacyLevel = PrivacyLevel.STAKE,
                                    type = PhoneType.MOBILE,
                                    phone = participant.mobilePhone,
                                )
                            )
                        }
                    }
                )
            }
    }

    /**
     * Exposes the selected finance unit number straight from preferences.
     */
    val currentUnitNumberFlow: Flow<Long> get() = financePreferenceDataSource.currentFinanceUnitNumberFlow

}
