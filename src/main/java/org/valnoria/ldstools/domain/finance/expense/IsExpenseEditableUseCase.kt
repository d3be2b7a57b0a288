/*
 * Reports, as a flow, whether an expense may still be edited. Values from uuidsFlow are ignored,
 * and each emission only re-runs the check on the same arguments.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.model.repository.UserRepository

class IsExpenseEditableUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(
        details: ExpenseDetails?,
        paymentTypes: List<PaymentMethod>,
    ): Flow<Boolean> = userRepository.uuidsFlow.mapLatest {
        // Without payment methods nothing is editable, whatever the status.
        if (paymentTypes.isEmpty()) return@mapLatest false

        if (details == null) return@mapLatest false

        // With no else branch, this when must cover every status, so a new status fails
        // compilation until it is handled here.
        when (details.status) {
            // no status yet means the expense has not been submitted
            null -> true
            ExpenseStatus.SUBMITTED -> details.type == ExpenseType.REIMBURSEMENT_REQUEST

            ExpenseStatus.APPROVED -> false
            ExpenseStatus.PENDING_PRINT -> false
            ExpenseStatus.REJECTED -> true
        }
    }
}
