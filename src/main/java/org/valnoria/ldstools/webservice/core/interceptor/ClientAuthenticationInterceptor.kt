/*
 * Sends requests with an application-level client token, signing the app in when needed. When no
 * token can be had, OauthInterceptor answers locally with HTTP_CLIENT_NOT_AUTHENTICATED.
 */
package org.valnoria.ldstools.webservice.core.interceptor

import org.valnoria.ldsaccount.okta.AuthenticationManager

class ClientAuthenticationInterceptor(
    private val authenticationManager: AuthenticationManager,
) : OauthInterceptor(AuthenticationManager.HTTP_CLIENT_NOT_AUTHENTICATED, AuthenticationManager.HTTP_CLIENT_NOT_AUTHENTICATED) {
    /**
     * Both error codes are the same here, so this only steers OauthInterceptor to its signed-out
     * branch.
     */
    override suspend fun isSignedIn(): Boolean = false

    // Signs the application in first when it is not signed in yet
    override suspend fun getToken(): String? = if (authenticationManager.isAppSignedIn() || authenticationManager.signInApplication()) {
        // A missing client token gives null, which also ends in the local error.
        authenticationManager.getClientToken()?.value
    } else {
        null
    }
}
