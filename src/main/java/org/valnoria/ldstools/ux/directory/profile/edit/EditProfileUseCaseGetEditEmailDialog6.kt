/*
 * Acts on the email text handed to it as a function object. Blank text dismisses, an address that
 * validateEmailAddress accepts is saved and then dismissed, and any other text only sets
 * invalidEmailFlow.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow

internal class EditProfileUseCaseGetEditEmailDialog6(
    private val onDismiss: () -> Unit,
    private val editProfileUseCase: EditProfileUseCase,
    private val saveEmail: (String) -> Unit,
    private val invalidEmailFlow: MutableStateFlow<Boolean>,
) : (String) -> Unit {
    override fun invoke(email: String) {
        // A blank entry just closes the dialog without saving
        if (email.isBlank()) {
            onDismiss()
        } else if (editProfileUseCase.validatorUtil.validateEmailAddress(email)) {
            saveEmail(email)
            onDismiss()
        } else {
            // onDismiss is not called here, so the dialog stays open for the user to correct the
            // address.
            invalidEmailFlow.value = true
        }
    }
}
