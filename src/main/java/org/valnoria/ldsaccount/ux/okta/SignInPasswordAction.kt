/*
 * Submits a password in the view model's scope. Blank input is ignored, and offline input shows a
 * dialog. Otherwise it signs in with the stored username, stores the result, and then either
 * advances or reports the failure.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog

fun SignInViewModel.signInPassword(password: String) = viewModelScope.launch {
    if (password.isBlank()) return@launch
    if (!networkUtil.isConnected()) {
        showMessageDialog(
            dialogUiStateFlow = _dialogUiStateFlow,
            bodyText = NoInternetText,
        )
        return@launch
    }
    _passwordInProgressFlow.value = true

    try {
        // Throws if no username was stored; the finally block still clears the progress flag.
        val username = currentUsername ?: error("Username cannot be null when calling signInPassword(...)")

        val result = authenticationManager.signIn(username, password)
        twoStepMoreOptionsVisible.postValue(result.hasMultipleFactors())
        // Stored before branching, so later factor steps see this result even when sign-in failed.
        currentSignInResult = result

        when (result.requestResult) {
            OktaRequestResult.OK -> {
                goToNextScreen(result)
            }

            OktaRequestResult.INVALID_CREDENTIALS -> {
                showMessageDialog(
                    dialogUiStateFlow = _dialogUiStateFlow,
                    bodyText = InvalidPasswordText,
                )
            }

            else -> {
                showMessageDialog(
                    dialogUiStateFlow = _dialogUiStateFlow,
                    bodyText = UnableToSignInText,
                )
            }
        }
    } finally {
        // Runs on success, failure, exception or cancellation, so the progress indicator is always
        // cleared.
        _passwordInProgressFlow.value = false
    }
}
