package org.valnoria.ldstools.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Maps each value and passes on only the mapped values that differ from the one before, so an edit
 * to another key of the same store does not re-emit an unchanged value.
 */
internal fun <T, R> Flow<T>.mapDistinct(transform: suspend (T) -> R): Flow<R> =
    map(transform).distinctUntilChanged()
