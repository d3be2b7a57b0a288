/*
 * Stores a new second privacy level for one individual through the individual repository, keeping
 * the rest of that individual's privacy settings as they are.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo

internal class IndividualSecondPrivacyUpdate(
    private val scheduleWorker: () -> Unit,
    private val editProfileUseCase: EditProfileUseCase,
    private val individual: ContactInfo,
    private val level: PrivacyLevel,
) {

    /**
     * scheduleWorker always runs first; a null individualUuid then makes the Elvis return leave
     * invoke, so no repository call is made. The privacy sent is individualPrivacy copied with
     * only secondPrivacyLevel replaced, so firstPrivacyLevel keeps its current value.
     */
    suspend operator fun invoke() {
        // Schedule Worker
        scheduleWorker()

        // Update Privacy Level
        editProfileUseCase.individualRepository.updateIndividualPrivacy(
            individualUuid = individual.individualUuid ?: return,
            householdUuid = individual.householdUuid,
            unitNumber = individual.unitNumber,
            privacy = individual.individualPrivacy.copy(secondPrivacyLevel = level)
        )
    }
}
