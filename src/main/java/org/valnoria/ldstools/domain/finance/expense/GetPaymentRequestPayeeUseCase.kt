/*
 * Resolves the payee of a payment request into an `ExpenseParticipant` and exposes it as a
 * `StateFlow` in the caller's scope, starting at null. A payee with both a uuid and a unit number
 * is looked up in the member directory. A payee with only a free-text name becomes a non-member
 * participant. Any other payee, or no payee at all, yields null.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.mobile.ext.stateInDefault

class GetPaymentRequestPayeeUseCase @Inject constructor(
    private val paymentRequestRepository: PaymentRequestRepository,
    private val individualRepository: IndividualRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    operator fun invoke(
        id: String,
        coroutineScope: CoroutineScope,
    ): StateFlow<ExpenseParticipant?> =
        paymentRequestRepository.getPayeeFlow(id)
            .map { requestPayee ->
                requestPayee ?: return@map null

                val payeeUuid = requestPayee.payeeUuid
                val payeeUnitNumber = requestPayee.payeeUnitNumber
                val payeeName = requestPayee.payeeName

                // The uuid and the unit number must both be present because the directory lookup
                // needs both. A name alone does not trigger the lookup.
                if (payeeUuid != null && payeeUnitNumber != null) {
                    getDirectoryPayee(uuid = payeeUuid, unitNumber = payeeUnitNumber)
                } else if (payeeName != null) {
                    // A free-text payee has no uuid, so the request's own id becomes the
                    // participant id. The stored address is shown as the subtitle.
                    ExpenseParticipant(
                        participantId = id,
                        unitNumber = 0,
                        name = payeeName,
                        subtitle = requestPayee.payeeAddress,
                        photoRef = null,
                        isMember = false,
                    )
                } else {
                    // A payee record with neither directory keys nor a name is treated like a
                    // missing payee.
                    null
                }
            }.stateInDefault(coroutineScope, null)


    /**
     * Returns null when no individual matches the uuid in that unit. The caller then emits null
     * even though the payee record exists.
     */
    private suspend fun getDirectoryPayee(uuid: String, unitNumber: Long): ExpenseParticipant? =
        individualRepository.getIndividualForUuid(uuid, unitNumber)?.let { individual ->
            val name = individual.preferredName
            val photoRef = getIndividualPhotoRefUseCase(unitNumber, individual.uuid)
            // `member` is nullable, so an unknown membership counts as false here.
            val canReceiveExpenses = individual.member == true
            ExpenseParticipant(
                participantId = uuid,
                unitNumber = unitNumber,
                name = name,
                subtitle = null,
                photoRef = photoRef,
                isMember = canReceiveExpenses,
            )
        }
}
