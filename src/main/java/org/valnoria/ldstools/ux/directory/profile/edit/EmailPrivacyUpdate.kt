/*
 * Applies a chosen privacy level to one email address of an individual by asking the email
 * repository to store it, with the worker scheduled beforehand.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email

internal class EmailPrivacyUpdate(
    private val scheduleWorker: () -> Unit,
    private val editProfileUseCase: EditProfileUseCase,
    private val selection: Any?,
    private val individual: ContactInfo,
    private val level: PrivacyLevel,
) {

    /**
     * scheduleWorker runs before the cast, so the worker is still scheduled if selection is null
     * or not an Email and the cast throws; a null individualUuid is sent to the repository as an
     * empty string instead of skipping the update.
     */
    suspend operator fun invoke() {
        // Schedule Worker
        scheduleWorker()

        // Update Privacy Level
        editProfileUseCase.emailRepository.updateEmailPrivacy(
            email = (selection as Email).email,
            individualUuid = individual.individualUuid ?: "",
            unitNumber = individual.unitNumber,
            level = level
        )
    }
}
