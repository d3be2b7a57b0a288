/*
 * Feeds each list of expandable groups the flow emits to the fragment's otherCommitmentsAdapter,
 * so it shows the newest list.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class OtherCommitmentsListCollector20(val flow: Flow<List<ExpandableGroup>>, val fragment: ProgressRecordDetailsFragment) {

    /**
     * Must run in a coroutine and does not return while the flow stays active.
     */
    suspend fun collect() {
        flow.collectLatest { result ->
            fragment.otherCommitmentsAdapter.submitList(result)
        }
    }
}
