/*
 * Feeds each group list the flow emits to the fragment's commitments adapter.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CommitmentsListCollector(val flow: Flow<List<ExpandableGroup>>, val fragment: ProgressRecordDetailsFragment) {

    /**
     * Suspends until the flow ends or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        flow.collectLatest { result ->
            fragment.commitmentsAdapter.submitList(result)
        }
    }
}
