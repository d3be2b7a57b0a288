/*
 * Passes every emitted list to sacramentAdapter.submitList, and returns only after the flow
 * completes.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun ProgressRecordDetailsFragment.collectSacramentListSecond(flow: Flow<List<SealedSacramentListItem>>) {
    flow
        .collectLatest {
            sacramentAdapter.submitList(it)
        }
}
