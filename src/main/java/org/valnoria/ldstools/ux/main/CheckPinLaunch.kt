/*
 * Finishes activity creation with null when a pin launch is flagged but creation is still
 * unfinished.
 */
package org.valnoria.ldstools.ux.main

internal suspend fun MainActivity.checkPinLaunch(it: Long) {
    if (startupViewModel.pinLaunched && !startupViewModel.createFinished) {
        finishCreate(null)
    }
}
