package org.valnoria.ldstools.model.sync2

import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import org.valroro.membertools.shared.sync.webservice.OauthManager
import org.valroro.membertools.shared.sync.webservice.TokenResponse
import org.valroro.membertools.shared.sync.webservice.NotAuthenticated
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState

/**
 * Supplies sync tokens from the [AuthenticationManager]. When no token is available, reports whether
 * the user is signed out or signed in but unable to refresh, and uses HttpStatusCode.notAuthenticated
 * as the not-authenticated status code.
 * */
class ToolsOauthManager @Inject constructor(
    private val authManager: AuthenticationManager,
) : OauthManager {

    /**
     * Sync code compares failed responses against this status to decide the user is not
     * authenticated.
     */
    override val notAuthenticatedStatusCode: HttpStatusCode
        get() = HttpStatusCode.NotAuthenticated

    /**
     * A stored token always wins; the sign-in state is only checked when no token comes back, to
     * tell a failed refresh apart from a signed-out user.
     */
    override suspend fun getToken(): TokenResponse =
        authManager.getUserToken()?.let { TokenResponse.Token(it.value) }
            ?: if (authManager.getSignInState() == SignInState.SIGNED_IN) {
                // Signed in but no token could be obtained
                TokenResponse.UnableToRefresh
            } else {
                // Any state other than SIGNED_IN, including in-progress states, is treated as
                // signed out.
                TokenResponse.SignedOut
            }
}
