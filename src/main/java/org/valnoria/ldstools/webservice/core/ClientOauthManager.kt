/*
 * Provides app-level client OAuth tokens to the shared web service layer, signing the application
 * in on demand through AuthenticationManager.
 */
package org.valnoria.ldstools.webservice.core

import io.ktor.http.HttpStatusCode
import org.valroro.membertools.shared.sync.webservice.OauthManager
import org.valroro.membertools.shared.sync.webservice.TokenResponse
import org.valnoria.ldsaccount.okta.AuthenticationManager

class ClientOauthManager(
    private val authManager: AuthenticationManager
) : OauthManager {

    override val notAuthenticatedStatusCode: HttpStatusCode
        get() = HttpStatusCode(AuthenticationManager.HTTP_CLIENT_NOT_AUTHENTICATED, "Client not authenticated")

    override suspend fun getToken(): TokenResponse {
        // Sign-in is tried only when the app is not already signed in; if that attempt fails, no
        // token is requested.
        if (!authManager.isAppSignedIn() && !authManager.signInApplication()) {
            return TokenResponse.UnableToRefresh
        }

        // A missing token or value also yields UnableToRefresh; this manager never returns
        // SignedOut.
        return authManager.getClientToken()?.value?.let { TokenResponse.Token(it) } ?: TokenResponse.UnableToRefresh
    }
}
