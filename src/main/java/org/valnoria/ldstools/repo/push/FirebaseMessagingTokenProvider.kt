package org.valnoria.ldstools.repo.push

interface FirebaseMessagingTokenProvider {
    suspend fun getFirebaseMessagingToken(): String?
}
