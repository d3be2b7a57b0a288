/*
 * Forwards each emitted list of Model items to the self-reliance adapter.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends for the flow's whole lifetime, so callers launch it separately.
 */
private suspend fun ProgressRecordDetailsFragment.collectSelfRelianceList(flow: Flow<List<Model>>) =
    flow.collectLatest(selfRelianceAdapter::submitList)
