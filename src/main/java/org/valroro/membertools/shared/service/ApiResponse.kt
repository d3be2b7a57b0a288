package org.valroro.membertools.shared.service

import io.ktor.http.HttpStatusCode

/**
 * The covariant T and E let Success and every Failure, which fix the other side to Nothing, be
 * assigned to any ApiResponse type.
 */
sealed interface ApiResponse<out T, out E> {
    /**
     * The data of a Success; null for any Failure.
     */
    fun getOrNull(): T? = (this as? Success<T>)?.data

    data class Success<T>(val data: T) : ApiResponse<T, Nothing>

    sealed interface Failure<E> : ApiResponse<Nothing, E> {
        sealed interface Error<E> : Failure<E> {
            val message: String?

            class Client<E>(override val message: String?, val details: E?): Error<E> {
                // Builds the message from details.toString(), so a null details gives a null
                // message as well; with no details at all it is a bare client error.
                constructor(details: E? = null) : this(details?.toString(), details)

                // Equality and hash cover both details and message, matching what a data class
                // would compare.
                override fun equals(other: Any?): Boolean =
                    this === other || (other is Client<*> && details == other.details && message == other.message)

                override fun hashCode(): Int = (details?.hashCode() ?: 0) * 31 + (message?.hashCode() ?: 0)

                override fun toString(): String = "Client(details=$details, message=$message)"
            }

            data class Forbidden(override val message: String?): Error<Nothing>
            data class NoToken(override val message: String?): Error<Nothing>
            data class Server(override val message: String?): Error<Nothing>
            /**
             * Keeps the HTTP status for responses that none of the other error kinds cover.
             */
            data class Unknown(val status: HttpStatusCode, override val message: String?): Error<Nothing>
        }

        data class Exception(val throwable: Throwable) : Failure<Nothing> {
            /**
             * Copied from the throwable when the object is built, so it is null when the throwable
             * has no message.
             */
            val message = throwable.message
        }
    }
}
