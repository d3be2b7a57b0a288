/*
 * Exposes an expense's payee as a StateFlow of ExpenseParticipant, which is converted from each
 * repository emission and held in the caller's scope. It starts as null and stays null whenever
 * the repository reports no payee.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.mobile.ext.stateInDefault

class GetExpensePayeeUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    operator fun invoke(id: String, coroutineScope: CoroutineScope): StateFlow<ExpenseParticipant?> =
        expenseRepository.getPayeeFlow(id)
            .map {
                it?.run {
                    // Missing fields fall back to an empty id, unit 0L, and fallbackName or an
                    // empty name. The photo lookup gets the payee's own unit number, which may
                    // still be null, and isMember is true only when a member uuid exists.
                    ExpenseParticipant(
                        participantId = this.id ?: "",
                        unitNumber = this.unitNumber ?: 0L,
                        name = this.name ?: this.fallbackName.orEmpty(),
                        subtitle = null,
                        photoRef = getIndividualPhotoRefUseCase(unitNumber, this.memberUuid),
                        isMember = this.memberUuid != null,
                    )
                }
            }
            .stateInDefault(
                scope = coroutineScope,
                initialValue = null,
            )

}
