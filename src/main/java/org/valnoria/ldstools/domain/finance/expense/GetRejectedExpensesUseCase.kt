/*
 * Supplies a search-filtered, paged stream of rejected expense summaries with payee photo
 * references filled in. Each PagingData from the repository is mapped item by item, and mapLatest
 * abandons work on an older emission when a newer one arrives.
 */
package org.valnoria.ldstools.domain.finance.expense

import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository

class GetRejectedExpensesUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    operator fun invoke(searchText: String): Flow<PagingData<RejectedExpenseSummary>> {

        val rejectedFlow = expenseRepository.findRejectedExpensesPagingFlow(searchText)
        return rejectedFlow.mapLatest { pagingData ->
            pagingData.map { item ->
                val payeeMemberUuid = item.payeeMemberUuid
                // Null or blank UUIDs skip the lookup, so payeePhotoRef stays unchanged.
                if (payeeMemberUuid.isNullOrBlank()) {
                    item
                } else {
                    // The item is changed in place and returned itself, not a copy.
                    item.payeePhotoRef = getIndividualPhotoRefUseCase(
                        unitNumber = item.payeeUnitNumber,
                        memberUuid = payeeMemberUuid
                    )
                    item
                }
            }
        }
    }
}
