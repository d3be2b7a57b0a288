/*
 * Feeds each group list the flow emits to the fragment's otherCommitmentsAdapter, replacing what
 * it showed before.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class OtherCommitmentsListCollector(val flow: Flow<List<ExpandableGroup>>, val fragment: ProgressRecordDetailsFragment) {

    /**
     * Runs until the flow ends or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        flow.collectLatest { result ->
            fragment.otherCommitmentsAdapter.submitList(result)
        }
    }
}
