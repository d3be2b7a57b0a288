/*
 * Emits the search-filtered expenses awaiting approval, with payee photo references filled in. For
 * each ExpensesToApprove, the code walks the toApprove, requests, toPrint and drafts lists and
 * updates in place every summary that names a payee member. mapLatest abandons an older emission's
 * pass when a newer one arrives.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.model.repository.finance.ExpensesToApprove

class GetToApproveExpensesUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    operator fun invoke(searchText: String): Flow<ExpensesToApprove> {

        val toApproveFlow = expenseRepository.findExpensesToApproveFlow(searchText)
        return toApproveFlow.mapLatest { expensesToApprove ->
            listOf(
                expensesToApprove.toApprove,
                expensesToApprove.requests,
                expensesToApprove.toPrint,
                expensesToApprove.drafts
            ).forEach { expenses ->
                expenses.forEach { expenseSummary ->
                    val payeeMemberUuid = expenseSummary.payeeMemberUuid
                    // This return leaves only the inner lambda and acts like continue, so
                    // summaries without a payee UUID are skipped.
                    if (payeeMemberUuid.isNullOrBlank()) return@forEach
                    expenseSummary.payeePhotoRef = getIndividualPhotoRefUseCase(
                        unitNumber = expenseSummary.payeeUnitNumber,
                        memberUuid = payeeMemberUuid
                    )
                }
            }
            // The same object is emitted, now carrying the photo references.
            expensesToApprove
        }
    }
}
