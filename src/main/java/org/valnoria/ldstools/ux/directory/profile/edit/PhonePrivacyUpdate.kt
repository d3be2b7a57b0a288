/*
 * Applies a chosen privacy level to one phone number of an individual by asking the phone
 * repository to store it, with the worker scheduled beforehand.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.phone.Phone

internal class PhonePrivacyUpdate(
    private val scheduleWorker: () -> Unit,
    private val editProfileUseCase: EditProfileUseCase,
    private val selection: Any?,
    private val individual: ContactInfo,
    private val level: PrivacyLevel,
) {

    /**
     * scheduleWorker runs before the cast, so the worker is still scheduled if selection is null
     * or not a Phone and the cast throws; a null individualUuid is sent to the repository as an
     * empty string instead of skipping the update.
     */
    suspend operator fun invoke() {
        // Schedule Worker
        scheduleWorker()

        // Update Privacy Level
        editProfileUseCase.phoneRepository.updatePhonePrivacy(
            number = (selection as Phone).number,
            individualUuid = individual.individualUuid ?: "",
            unitNumber = individual.unitNumber,
            level = level
        )
    }
}
