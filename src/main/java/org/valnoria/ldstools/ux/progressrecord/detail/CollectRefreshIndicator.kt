/*
 * Mirrors each boolean from the flow onto the swipe-refresh spinner.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the flow completes, so it needs its own coroutine.
 */
private suspend fun ProgressRecordDetailsFragment.collectRefreshIndicator(flow: Flow<Boolean>) =
    flow.collectLatest { binding.swipeRefreshLayout.isRefreshing = it }
