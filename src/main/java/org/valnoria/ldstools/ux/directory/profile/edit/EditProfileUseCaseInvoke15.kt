/*
 * Asks the user to confirm deleting an email by putting a delete-email dialog into dialogFlow, and
 * its cancel action clears the dialog. On confirm, it reads the current ContactInfo and, in
 * coroutineScope, schedules the individual worker for its household and then deletes the email
 * through the repository.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class EditProfileUseCaseInvoke15(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val editProfileUseCase: EditProfileUseCase,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val coroutineScope: CoroutineScope,
    private val individualUuid: String,
    private val unitNumber: Long
) : (Email) -> Unit {
    override fun invoke(email: Email) {
        dialogFlow.value = editProfileUseCase.getDeleteEmailDialog({ dialogFlow.value = null }) {
            // If individualFlow holds null at confirmation time, no coroutine is launched, so
            // neither the worker nor the deletion runs.
            individualFlow.value?.let {
                coroutineScope.launch {
                    // The worker is scheduled before the delete call in the same coroutine.
                    editProfileUseCase.scheduleIndividualWorker(individualUuid, it.householdUuid, unitNumber, true)
                    editProfileUseCase.emailRepository.deleteEmail(email.email, individualUuid, unitNumber)
                }
            }
        }
    }
}
