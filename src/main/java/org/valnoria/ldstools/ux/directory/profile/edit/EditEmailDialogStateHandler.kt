/*
 * Turns an address typed into the edit-email dialog into a save. invoke builds an EmailEntity that
 * keeps the existing email's type and privacy. It then launches a coroutine in the given scope
 * that schedules the individual worker and updates the email repository, passing the old address.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email

internal class EditEmailDialogStateHandler(
    private val individualUuid: String,
    private val unitNumber: Long,
    private val email: Email?,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val coroutineScope: CoroutineScope,
    private val useCase: EditProfileUseCase
) : (String) -> Unit {

    override fun invoke(emailAddress: String) {
        val existingType = email?.type
        // A new email with no prior entry defaults to stake-level privacy.
        val privacy = email?.privacy ?: PrivacyLevel.STAKE
        val entity = EmailEntity(
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            email = emailAddress,
            type = existingType,
            privacy = privacy
        )

        // If contact info has not loaded yet, the edit is dropped silently, because the household
        // uuid is needed below.
        val individual = individualFlow.value ?: return
        coroutineScope.launch {
            useCase.scheduleIndividualWorker(individualUuid, individual.householdUuid, unitNumber, true)
            useCase.emailRepository.updateEmail(entity, email?.email)
        }
    }
}
