/*
 * Submits each emitted list to the contact adapter, replacing its items, until the flow ends or
 * collection is cancelled.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> ProgressRecordDetailsFragment.observeContactsUpdates(flow: Flow<List<T>>) {
    flow
        .collectLatest { contacts ->
            contactAdapter.submitList(contacts)
        }
}
