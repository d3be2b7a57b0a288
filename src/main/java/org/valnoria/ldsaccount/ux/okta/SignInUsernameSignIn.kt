/*
 * Runs the username step of sign-in on a SignInViewModel. Blank input or no connection stops it
 * early. Otherwise it stores the authentication manager's result and either calls goToNextScreen
 * or opens an error dialog.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.ui.res.stringResource
import co.touchlab.kermit.Logger
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog

internal suspend fun SignInViewModel.performSignInUsername(username: String) {
    if (username.isBlank()) {
        Logger.w { "username is blank" }
        return
    }

    // This check runs before the in-progress flag is raised, so returning here leaves that flag
    // untouched.
    val cancelled = networkUtil.isConnected().not()
    if (cancelled) {
        showMessageDialog(_dialogUiStateFlow, text = { stringResource(R.string.no_internet) })
        return
    }

    _usernameInProgressFlow.value = true
    try {

        val result = authenticationManager.signIn(username)
        // These values are stored for every request result, including failures, before the outcome
        // is examined.
        twoStepMoreOptionsVisible.postValue(result.hasMultipleFactors())
        currentSignInResult = result
        when (result.requestResult) {
            OktaRequestResult.OK -> {
                // The username is kept only on OK.
                currentUsername = Username(username)
                goToNextScreen(result)
            }
            OktaRequestResult.INVALID_CREDENTIALS -> {
                showMessageDialog(_dialogUiStateFlow, text = { stringResource(R.string.signin_invalid_username) })
            }
            else -> {
                showMessageDialog(_dialogUiStateFlow, text = { stringResource(R.string.unable_to_signin) })
            }
        }

    } finally {
        // Running in finally clears the flag even when signIn throws, so it never stays set.
        _usernameInProgressFlow.value = false
    }
}
