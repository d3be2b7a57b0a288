/*
 * Shows the edit email dialog: the use case builds its state from the given email, which may be
 * null, together with the shared dialog flow, the identifiers, the contact flow and the scope.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class EditEmailAction(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val epuc: EditProfileUseCase,
    private val individualUuid: String,
    private val unitNumber: Long,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val scope: CoroutineScope
) : (Email?) -> Unit {
    override fun invoke(email: Email?) {
        val dialogUiState = epuc.getEditEmailDialogState(
            epuc,
            email,
            dialogFlow,
            individualUuid,
            unitNumber,
            individualFlow,
            scope
        )

        // Publishing the new state replaces any dialog already showing.
        dialogFlow.value = dialogUiState
    }
}
