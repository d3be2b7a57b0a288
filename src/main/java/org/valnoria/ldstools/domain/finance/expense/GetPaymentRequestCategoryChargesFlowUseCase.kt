/*
 * Turns the repository's categorized charges for one payment request into a flow of
 * `CategorizedAmount` rows. A null list from the repository becomes an empty list. Each row starts
 * with no recipient, no error and `recipientNeeded` false.
 */
package org.valnoria.ldstools.domain.finance.expense

import androidx.compose.ui.platform.LocalContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository

class GetPaymentRequestCategoryChargesFlowUseCase @Inject constructor(
    private val paymentRequestRepository: PaymentRequestRepository,
) {

    operator fun invoke(requestId: String): Flow<List<CategorizedAmount>> =
        paymentRequestRepository.getCategorizedAmountsFlow(requestId)
            .mapLatest { list ->
                list.orEmpty().map { pair ->
                    CategorizedAmount(
                        id = pair.id,
                        categoryId = pair.categoryId,
                        categoryName = { pair.getDisplayCategory(LocalContext.current) },
                        amount = FinanceAmount(pair.amount),
                        recipientNeeded = false,
                        recipient = null,
                        error = null,
                        errorArgs = null,
                    )
                }
            }
}
