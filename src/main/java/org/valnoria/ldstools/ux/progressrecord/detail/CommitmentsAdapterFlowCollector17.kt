/*
 * Feeds each list the flow emits into the fragment's commitments adapter, reading the adapter from
 * the fragment on every emission.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CommitmentsAdapterFlowCollector17(
    private val flow: Flow<List<*>>,
    private val fragment: ProgressRecordDetailsFragment,
) {
    /**
     * Suspends until the flow completes, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        return flow.collectLatest { list -> fragment.commitmentsAdapter.submitList(list) }
    }
}
