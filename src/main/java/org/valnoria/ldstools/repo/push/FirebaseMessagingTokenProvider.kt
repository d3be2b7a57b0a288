/*
 * Single-method interface, so a suspending lambda can supply the push token; null counts as
 * failure.
 */
package org.valnoria.ldstools.repo.push

fun interface FirebaseMessagingTokenProvider {
    suspend fun getFirebaseMessagingToken(): String?
}
