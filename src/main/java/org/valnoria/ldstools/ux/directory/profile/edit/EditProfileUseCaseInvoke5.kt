/*
 * Starts taking a new photo for either the individual or the household. It picks the contact id
 * from the photo type, asks EditProfileUseCase to build a take-photo ProfileImageEvent with the
 * scope, unit number and navigate callback, and sends that event on photoEventsFlow.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.ux.photo.compose.ProfileImageEvent
import org.valnoria.mobile.navigation.NavRoute

internal class EditProfileUseCaseInvoke5(
    private val individualUuid: String,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val photoEventsFlow: MutableEventStateFlow<ProfileImageEvent?>,
    private val editProfileUseCase: EditProfileUseCase,
    private val coroutineScope: CoroutineScope,
    private val unitNumber: Long,
    private val navigate: (NavRoute) -> Unit
) : (PhotoType) -> Unit {
    override fun invoke(photoType: PhotoType) {
        val contactUuid = when (photoType) {
            PhotoType.INDIVIDUAL -> individualUuid
            PhotoType.HOUSEHOLD -> {
                // The household id comes from the current ContactInfo; if that is null or has no
                // householdUuid, invoke returns early and no event is sent.
                individualFlow.value?.householdUuid ?: run {
                    return
                }
            }
        }

        photoEventsFlow.send(editProfileUseCase.getTakePhotoEvent(coroutineScope, photoType, unitNumber, contactUuid, navigate))
    }
}
