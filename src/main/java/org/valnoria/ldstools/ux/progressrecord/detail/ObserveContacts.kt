/*
 * Submits each list the flow emits to the contact adapter, suspending the caller until the flow
 * ends or is cancelled.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> ProgressRecordDetailsFragment.observeContacts(flow: Flow<List<T>>) {
    flow
        .collectLatest { contacts ->
            contactAdapter.submitList(contacts)
        }
}
