/*
 * Adds the signed-in session cookie to each outgoing OkHttp request. For every request it asks
 * LDSAccountUtil to confirm or renew the session for the chosen environment. On SUCCESS it sets a
 * Cookie header from LDSAccountAuth's session; on any other status it logs a warning and sends the
 * request without that header.
 */
package org.valnoria.ldsaccount

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class LDSAccountInterceptor(private val log: LDSAccountLogger, private val ldsAccountUtil: LDSAccountUtil, private val ldsAccountAuth: LDSAccountAuth) : Interceptor {

    /**
     * Defaults to PROD; setEnvironment affects only requests intercepted after the call.
     */
    private var environment: LDSAccountEnvironment = LDSAccountEnvironment.PROD

    private var crashOnFailedAuth: Boolean = false

    companion object {
        private val TAG = "LDSAccountInterceptor"
    }

    fun setEnvironment(environment: LDSAccountEnvironment) {
        this.environment = environment
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // This runs on every request, so a session older than ten minutes triggers a blocking
        // sign-in inside this call.
        val authStatus = ldsAccountUtil.checkAuthenticatedConnection(environment)

        when (authStatus) {
            AuthStatus.SUCCESS -> {
                ldsAccountAuth.ldsAccountSession?.let { session ->
                    requestBuilder.addHeader("Cookie", session.obSSOCookie)
                }
            }
            else -> {
                val exceptionMessage = "*** LDSAccountInterceptor FAILED to auth request [$authStatus] *** "
                log.w(exceptionMessage)
                if (crashOnFailedAuth) {
                    throw IllegalStateException(exceptionMessage)
                }
            }
        }

        return chain.proceed(requestBuilder.build())
    }

}
