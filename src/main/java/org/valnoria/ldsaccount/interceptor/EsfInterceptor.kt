package org.valnoria.ldsaccount.interceptor

import co.touchlab.kermit.Logger
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Appends a second Authorization Request Header.  That header, therefore, needs to be added after
 * the Oauth Authorization Token.
 */
class EsfInterceptor(
    private val clientUsername: String,
    private val clientPassword: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return processOauth(chain)
    }

    /*
     * Append a second authorization header
     */
    private fun processOauth(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Reads the bearer header set by an earlier interceptor, so this one must run after it.
        val oAuthToken = request.header("Authorization")
        if (oAuthToken.isNullOrBlank()) {
            Logger.e { "Missing 'bearerToken' Oauth token.  NOTE: EsfInterceptor MUST be added AFTER OauthInterceptor" }
        }
        requestBuilder.removeHeader("Authorization")
        // Both credentials share one header separated by a comma; a missing token is interpolated
        // as the text "null".
        requestBuilder.addHeader("Authorization", "$oAuthToken,${Credentials.basic(clientUsername, clientPassword)}")
        return chain.proceed(requestBuilder.build())
    }
}
