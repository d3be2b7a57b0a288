/*
 * Sends requests with the signed-in user's token. If none is available, it returns 482 while
 * signed in, or 480 otherwise.
 */
package org.valnoria.ldstools.webservice.core.interceptor

import org.valnoria.ldsaccount.okta.AuthenticationManager

class UserAuthenticationInterceptor(
    private val authenticationManager: AuthenticationManager,
) : OauthInterceptor(AuthenticationManager.HTTP_UNABLE_TO_REFRESH, 480) {
    override suspend fun isSignedIn(): Boolean = authenticationManager.isSignedIn()

    override suspend fun getToken(): String? = authenticationManager.getUserToken()?.value
}
