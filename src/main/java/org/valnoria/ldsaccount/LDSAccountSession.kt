/*
 * Holds a token cookie string and treats it as expired once more than ten minutes have passed
 * since construction: created at time t, it is expired from t + 600001 ms.
 */
package org.valnoria.ldsaccount

import java.util.concurrent.TimeUnit

class LDSAccountSession(val obSSOCookie: String) {

    private val createdTime = System.currentTimeMillis()

    fun isExpired(): Boolean {
        val now = System.currentTimeMillis()
        return createdTime == 0L || now - createdTime > DEFAULT_HTTP_CLIENT_SESSION_TIMEOUT
    }

    companion object {
        private val DEFAULT_HTTP_CLIENT_SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(10)
    }
}
