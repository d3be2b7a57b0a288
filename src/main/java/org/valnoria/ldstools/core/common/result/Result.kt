/*
 * Models an operation's state as loading, a successful value, or an optional error.
 */
package org.valnoria.ldstools.core.common.result

sealed interface Result<out T> {
    data class Success<T> (val data: T) : Result<T>

    data class Error(val exception: Throwable? = null) : Result<Nothing>

    object Loading : Result<Nothing>
}
