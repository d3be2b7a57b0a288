/*
 * Stores a new address privacy level for the individual's household through the household
 * repository, after scheduling the worker.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo

internal class HouseholdPrivacyUpdate(
    private val scheduleWorker: () -> Unit,
    private val editProfileUseCase: EditProfileUseCase,
    private val individual: ContactInfo,
    private val level: PrivacyLevel,
) {

    /**
     * The privacy sent is the current householdPrivacy copied with only addressPrivacyLevel
     * replaced, so every other field of it is written back unchanged; householdUuid and unitNumber
     * are passed on as they are.
     */
    suspend operator fun invoke() {
        // Schedule Worker
        scheduleWorker()

        // Update Privacy Level
        editProfileUseCase.householdRepository.updateHouseholdPrivacy(
            householdUuid = individual.householdUuid,
            unitNumber = individual.unitNumber,
            privacy = individual.householdPrivacy.copy(addressPrivacyLevel = level)
        )

    }
}
