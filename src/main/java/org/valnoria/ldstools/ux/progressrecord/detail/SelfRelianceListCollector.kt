/*
 * Feeds each list of expandable groups the flow emits to the fragment's selfRelianceAdapter.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SelfRelianceListCollector(val flow: Flow<List<ExpandableGroup>>, val fragment: ProgressRecordDetailsFragment) {

    /**
     * Suspends while collecting; cancel the caller to stop.
     */
    suspend fun collect() {
        flow.collectLatest { result ->
            fragment.selfRelianceAdapter.submitList(result)
        }
    }
}
