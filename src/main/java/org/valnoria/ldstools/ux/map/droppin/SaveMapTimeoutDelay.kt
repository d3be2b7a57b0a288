/*
 * Suspends the calling coroutine for 3000 milliseconds; private to this file.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
private suspend fun CoroutineScope.saveMapTimeoutDelay() =
    delay(3000)
