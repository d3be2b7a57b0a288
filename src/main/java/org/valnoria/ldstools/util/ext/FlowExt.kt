/*
 * Shares a flow in a scope, replaying its latest value to new collectors and stopping upstream
 * five seconds after the last leaves.
 */
package org.valnoria.ldstools.util.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

fun <T> Flow<T>.shareInDefaults(
    coroutineScope: CoroutineScope,
): SharedFlow<T> = shareIn(
    scope = coroutineScope,
    started = SharingStarted.WhileSubscribed(5_000),
    replay = 1,
)
