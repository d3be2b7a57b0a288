/*
 * Adds an OAuth bearer token to requests passing through this OkHttp interceptor. It uses the
 * signed-in user's token when the current account is signed in, and otherwise an application
 * client token, signing the app in first if needed. When no usable token is found, the request is
 * not sent and a locally built error response is returned instead.
 */
package org.valnoria.ldsaccount.interceptor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.okta.AuthenticationManager

class AuthenticationInterceptor(
    internal val authenticationManager: AuthenticationManager,
) : Interceptor {

    /**
     * runBlocking bridges the suspending manager calls into OkHttp's synchronous interceptor, so
     * the calling thread waits until the token lookup finishes.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val request = chain.request()
        // Only the first emitted account id is read; a null id falls through to the client-token
        // path.
        val churchAccountId = authenticationManager.currentChurchAccountIdFlow().first()
        if (churchAccountId != null && authenticationManager.isSignedIn(churchAccountId)) {
            // User is signed-in
            val userToken = authenticationManager.getUserToken(churchAccountId)
            return@runBlocking when {
                // A null or blank user token returns code 481 without calling chain.proceed, so
                // the server never receives the request.
                userToken == null || userToken.value.isBlank() -> {
                    errorResponse(request, 481, "Unable add oauthToken to request (oauthToken is null or blank)")
                }

                else -> processOauthRequest(chain, userToken.value)
            }
        } else {
            // User is NOT signed-in
            val clientToken = getClientToken()?.value

            return@runBlocking when {
                clientToken.isNullOrBlank() -> {
                    errorResponse(request, 481, "Unable to sign-in and authenticate client credentials")
                }

                else -> {
                    processOauthRequest(chain, clientToken)
                }
            }
        }
    }

    private suspend fun getClientToken(): ClientToken? {
        // Sign-in is tried only when the app is not already signed in; a failed sign-in yields
        // null, which intercept turns into the 481 response.
        if (!authenticationManager.isAppSignedIn() && !runBlocking { authenticationManager.signInApplication() }) {
            return null
        }

        return runBlocking { authenticationManager.getClientToken() }
    }

    private fun processOauthRequest(chain: Interceptor.Chain, token: String): Response {
        val request = chain.request()
        // addHeader appends rather than replaces, so any Authorization header already on the
        // request stays alongside this one.
        val newRequest = request.newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .build()
        return chain.proceed(newRequest)
    }

    /**
     * The same message fills both the status message and the body.
     */
    private fun errorResponse(request: Request, code: Int, message: String = ""): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(message)
            .body(message.toResponseBody(TEXT))
            .build()
    }

    companion object {
        private val TEXT = "plain/text".toMediaTypeOrNull()
    }
}
