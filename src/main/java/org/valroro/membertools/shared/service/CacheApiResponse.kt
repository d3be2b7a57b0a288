/*
 * Models the result of a cached API call, carrying the validators etag and lastModified on
 * success. Failures mirror ApiResponse's split into HTTP error kinds and thrown exceptions. Their
 * fields are private, so callers can tell failures apart only by type, while equality still uses
 * those fields.
 */
package org.valroro.membertools.shared.service

import io.ktor.http.HttpStatusCode

sealed interface CacheApiResponse<out T, out E> {
    /**
     * Only data and etag are readable from outside; lastModified is kept but hidden.
     */
    data class Success<T>(val data: T, val etag: String?, private val lastModified: String?) : CacheApiResponse<T, Nothing>

    sealed interface Failure<E> : CacheApiResponse<Nothing, E> {
        sealed interface Error<E> : Failure<E> {
            class Client<E>(private val message: String?) : Error<E> {
                /**
                 * Always null, so equality and hashing depend only on message.
                 */
                private val details: E? = null

                override fun equals(other: Any?): Boolean =
                    this === other || (other is Client<*> && details == other.details && message == other.message)

                /**
                 * With details fixed at null this is 0 * 31 plus the message hash, so a null
                 * message hashes to 0.
                 */
                override fun hashCode(): Int = (details?.hashCode() ?: 0) * 31 + (message?.hashCode() ?: 0)

                override fun toString(): String = "Client(details=$details, message=$message)"
            }
            data class Forbidden(private val message: String?) : Error<Nothing>
            data class NoToken(private val message: String?) : Error<Nothing>
            data class Server(private val message: String?) : Error<Nothing>
            data class Unknown(private val status: HttpStatusCode, private val message: String?) : Error<Nothing>
        }

        /**
         * The throwable's message is copied once at construction.
         */
        data class Exception(private val throwable: Throwable) : Failure<Nothing> {
            private val message = throwable.message
        }
    }
}
