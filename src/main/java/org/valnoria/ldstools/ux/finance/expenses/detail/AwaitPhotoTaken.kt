/*
 * Suspends until the photo deferred completes and ignores its Boolean result; a failure inside it
 * is rethrown.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import kotlinx.coroutines.Deferred

internal suspend fun awaitPhotoTaken(awaitTakePhoto: Deferred<Boolean>) {
    awaitTakePhoto.await()
}
