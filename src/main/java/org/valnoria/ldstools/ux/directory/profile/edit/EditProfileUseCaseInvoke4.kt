/*
 * Asks the user to confirm deleting a photo, then removes either the individual's or the
 * household's photo through the photo repository. Cancel clears dialogFlow. The delete action
 * needs the current ContactInfo's household id for both photo types.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class EditProfileUseCaseInvoke4(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val editProfileUseCase: EditProfileUseCase,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val unitNumber: Long,
    private val individualUuid: String
) : (PhotoType) -> Unit {
    override fun invoke(photoType: PhotoType) {
        // onDelete does nothing when individualFlow holds null or lacks a householdUuid, even for
        // an individual photo, because deleteIndividualPhoto also takes the household id. Unlike
        // onCancel, onDelete does not clear dialogFlow here.
        dialogFlow.value = editProfileUseCase.getDeletePhotoDialog(
            onCancel = {
                dialogFlow.value = null
            },
            onDelete = {
                individualFlow.value?.householdUuid?.let { householdUuid ->
                    when (photoType) {
                        PhotoType.INDIVIDUAL -> {
                            editProfileUseCase.photoRepository.deleteIndividualPhoto(
                                unitNumber = unitNumber,
                                householdUuid = householdUuid,
                                individualUuid = individualUuid
                            )
                        }
                        // Any PhotoType other than these two reaches the empty else branch and
                        // deletes nothing.
                        PhotoType.HOUSEHOLD -> {
                            editProfileUseCase.photoRepository.deleteHouseholdPhoto(
                                householdUuid = householdUuid,
                                unitNumber = unitNumber
                            )
                        }
                        else -> {}
                    }
                }
            }
        )
    }
}
