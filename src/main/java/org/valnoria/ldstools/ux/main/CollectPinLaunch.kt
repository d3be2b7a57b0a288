/*
 * Runs the pin-launch check for each emission, cancelling an unfinished check when a newer value
 * arrives.
 */
package org.valnoria.ldstools.ux.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun MainActivity.collectPinLaunch(flow: Flow<Long>) {
    flow.collectLatest { checkPinLaunch(it) }
}
