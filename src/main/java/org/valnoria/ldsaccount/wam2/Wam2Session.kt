/*
 * Pairs a session cookie with its expiry instant and reports expiry.
 */
package org.valnoria.ldsaccount.wam2

import java.time.Instant

data class Wam2Session(
    val cookie: String,
    val expiration: Instant
) {
    fun isExpired(
        now: Instant = Instant.now()
    ): Boolean {
        // Strictly after, so at the exact expiration instant the session is not yet expired.
        return now.isAfter(expiration)
    }
}
