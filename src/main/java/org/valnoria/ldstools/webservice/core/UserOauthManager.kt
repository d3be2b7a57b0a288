/*
 * Supplies the signed-in user's OAuth token to the shared web service layer and, when no token is
 * available, tells callers whether to retry or to treat the user as signed out.
 */
package org.valnoria.ldstools.webservice.core

import io.ktor.http.HttpStatusCode
import org.valroro.membertools.shared.sync.webservice.OauthManager
import org.valroro.membertools.shared.sync.webservice.TokenResponse
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState

class UserOauthManager(
    private val authManager: AuthenticationManager
) : OauthManager {

    override val notAuthenticatedStatusCode: HttpStatusCode
        get() = HttpStatusCode(AuthenticationManager.HTTP_NOT_AUTHENTICATED, "User not authenticated")

    override suspend fun getToken(): TokenResponse {
        return authManager.getUserToken()?.value?.let { TokenResponse.Token(it) }
            ?: when (authManager.getSignInState()) {
                // Still signed in with no token means refresh failed, so callers get
                // UnableToRefresh; every other sign-in state reports SignedOut.
                SignInState.SIGNED_IN -> TokenResponse.UnableToRefresh
                else -> TokenResponse.SignedOut
            }
    }
}
