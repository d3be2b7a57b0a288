/*
 * Suspends until the document deferred completes and ignores its Boolean result; a failure inside
 * it is rethrown.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import kotlinx.coroutines.Deferred

internal suspend fun awaitDocumentAdded(docDeferred: Deferred<Boolean>) {
    docDeferred.await()
}
