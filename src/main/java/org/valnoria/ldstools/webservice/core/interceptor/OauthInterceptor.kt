/*
 * Base OkHttp interceptor that adds a bearer token supplied by a subclass. Without a token, it
 * returns a locally built response and never calls the server. getToken is always called first,
 * and isSignedIn is consulted only when the token is null or blank.
 */
package org.valnoria.ldstools.webservice.core.interceptor

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * refreshErrorCode answers a missing token while signed in; signedOutErrorCode answers one while
 * signed out.
 */
abstract class OauthInterceptor(
    private val refreshErrorCode: Int,
    private val signedOutErrorCode: Int,
) : Interceptor {

    abstract suspend fun getToken(): String?
    abstract suspend fun isSignedIn(): Boolean

    override fun intercept(chain: Interceptor.Chain): Response {
        // Attached to the locally built responses so callers can tell which call failed.
        val originalRequest = chain.request()
        // Blocks OkHttp's calling thread until the suspend calls finish.
        return runBlocking {
            val token = getToken()
            // Blank counts as missing, so "" or " " also gets the local error.
            if (!token.isNullOrBlank()) {
                val request = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
                chain.proceed(request)
            } else {
                // No token: answer locally with a custom error code instead of calling the server
                if (isSignedIn()) {
                    // For UserAuthenticationInterceptor this code is HTTP_UNABLE_TO_REFRESH, which
                    // is 482.
                    Response.Builder()
                        .request(originalRequest)
                        .protocol(Protocol.HTTP_1_1)
                        .code(refreshErrorCode)
                        .message("Unable to refresh token")
                        .body("Unable to refresh token".toResponseBody(TEXT))
                        .build()
                } else {
                    Response.Builder()
                        .request(originalRequest)
                        .protocol(Protocol.HTTP_1_1)
                        .code(signedOutErrorCode)
                        .message("Token Missing")
                        .body("Token Missing".toResponseBody(TEXT))
                        .build()
                }
            }
        }
    }

    companion object {
        private val TEXT = "plain/text".toMediaTypeOrNull()
    }
}
