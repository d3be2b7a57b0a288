/*
 * Combines the payee's allowed payment method ids with the expense's payment methods into a
 * filtered `StateFlow` that starts empty. The list is recomputed whenever either source emits.
 * `combine` waits until both flows have emitted once, so the state stays empty until then.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.mobile.ext.stateInDefault

// EFT payment methods are kept only if their id is among the payee's payment method ids
class GetPaymentTypesForPayeeUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
) {

    /**
     * Non-EFT methods always pass. For example, methods A(EFT), B(EFT) and C(check), with payee
     * ids {B}, give [B, C].
     */
    operator fun invoke(expenseId: String, coroutineScope: CoroutineScope): StateFlow<List<PaymentMethod>> =
        combine(
            expenseRepository.getPaymentMethodIdsForPayeeFlow(expenseId),
            expenseRepository.getPaymentMethodsForExpenseFlow(expenseId)
        ) { payeePaymentTypeIds, paymentMethods ->
            paymentMethods.filterNot { method ->
                method.type == PaymentType.EFT &&
                        method.id !in payeePaymentTypeIds
            }
        }.stateInDefault(coroutineScope, emptyList())
}
