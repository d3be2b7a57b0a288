/*
 * Streams paged approved expenses that match a search text and fills in each payee's photo
 * reference. The repository supplies the pages, and each item is passed on after the photo step.
 */
package org.valnoria.ldstools.domain.finance.expense

import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository

class GetApprovedExpensesUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    /**
     * mapLatest drops an unfinished transform when the repository emits newer paging data.
     */
    operator fun invoke(searchText: String): Flow<PagingData<ApprovedExpenseSummary>> =
        expenseRepository.findApprovedExpensesPagingFlow(searchText)
            .mapLatest { pagingData ->
                pagingData.map { expenseSummary ->
                    val payeeMemberUuid = expenseSummary.payeeMemberUuid
                    // A null or blank UUID skips the lookup and leaves payeePhotoRef as the
                    // repository set it.
                    if (!payeeMemberUuid.isNullOrBlank()) {
                        // This writes to the summary itself, so the same object is emitted with
                        // the new value.
                        expenseSummary.payeePhotoRef = getIndividualPhotoRefUseCase(
                            unitNumber = expenseSummary.payeeUnitNumber,
                            memberUuid = payeeMemberUuid,
                        )
                    }

                    expenseSummary
                }
            }
}
