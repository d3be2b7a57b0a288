/*
 * Builds the shown list of an expense's categorized charges, and emits again whenever the
 * repository's charges or the watched account change. For each emission it attaches member photo
 * references and flags tax charges with an error string resource and its format arguments. The
 * same list is returned, with its items changed in place.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository

class GetExpenseCategoryChargesFlowUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    operator fun invoke(
        expenseId: String,
        accountFlow: StateFlow<FinanceAccount?>,
    ): Flow<List<DisplayExpenseCategoryCharge>> =
        expenseRepository.getExpenseCategorizedAmountsFlow(expenseId)
            .combine(accountFlow) { list, account ->
                val sumOfCharges = list.sumOf { it.amount }
                // If any category is marked not taxable, every tax charge in the list is blocked,
                // and that category's name becomes the error argument.
                val noTaxCharge = list.find { it.taxable == false }

                list.onEach { charge ->
                    val unitNumber = charge.recipientUnitNumber
                    val memberUuid = charge.recipientMemberUuid
                    if (unitNumber != null && memberUuid != null) {
                        // The photo is looked up only when both the unit number and the member
                        // uuid are present.
                        charge.recipientPhotoRef = getIndividualPhotoRefUseCase(unitNumber, memberUuid)
                    }
                    // A named non-taxable category is checked first. Otherwise a charge fails when
                    // its share of the sum is over maxTaxPercent: 15 of 100 is 15.0, which is over
                    // a limit of 10. With no account the limit is Int.MAX_VALUE.
                    if (charge.tax == true) {
                        if (noTaxCharge?.name != null) {
                            charge.error = R.string.no_tax_allowed_for_category
                            charge.errorArgs = listOfNotNull(noTaxCharge.name)
                        } else if (charge.amount * 100.0 / sumOfCharges > account?.maxTaxPercent ?: Int.MAX_VALUE) {
                            charge.error = R.string.expense_tax_exceeds_percent
                            charge.errorArgs = listOf(account?.maxTaxPercent ?: Int.MAX_VALUE)
                        }
                    }
                }
            }

}
