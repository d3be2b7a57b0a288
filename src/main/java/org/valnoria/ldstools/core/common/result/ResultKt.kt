/*
 * Turns a flow into Result values: Loading comes first, then each value as Success, then Error if
 * upstream throws.
 */
package org.valnoria.ldstools.core.common.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    return this
        .map<T, Result<T>> { Result.Success(it) }
        .onStart { emit(Result.Loading) }
        .catch {
            // The catch only sees upstream exceptions, and the flow completes after this Error.
            emit(Result.Error(it)) }
}
