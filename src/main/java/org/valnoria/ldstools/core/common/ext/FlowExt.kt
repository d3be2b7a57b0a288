/*
 * Adds two flow helpers: one shares a flow in a given scope with common defaults, and one
 * debounces nullable search text.
 */
package org.valnoria.ldstools.core.common.ext

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.shareIn

/**
 * Upstream stays active for 5000 ms after the last subscriber leaves, and replay 1 hands new
 * collectors the latest value.
 */
fun <T> Flow<T>.shareInDefaults(coroutineScope: CoroutineScope) =
    shareIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(5000),
        replay = 1
    )

/**
 * Each new text restarts the 350 ms default timer, so a value is emitted only after it stays
 * unchanged that long.
 */
@SuppressLint("FlowOperatorInvokedInComposition")
fun MutableStateFlow<String?>.debounceSearchText(debounceTimeMillis: Long = 350): Flow<String?> =
    debounce(debounceTimeMillis)
