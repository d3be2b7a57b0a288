/*
 * Submits each list the flow emits to sacramentAdapter, and suspends until the flow ends or is
 * cancelled.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun ProgressRecordDetailsFragment.collectSacramentListFirst(flow: Flow<List<SealedSacramentListItem>>) {
    flow
        .collectLatest {
            sacramentAdapter.submitList(it)
        }
}
