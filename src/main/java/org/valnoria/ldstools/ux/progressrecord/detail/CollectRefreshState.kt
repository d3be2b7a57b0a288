/*
 * Shows or hides the swipe-refresh spinner for each emitted boolean.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The latest emitted value decides the spinner state; this returns only when the flow ends.
 */
private suspend fun ProgressRecordDetailsFragment.collectRefreshState(flow: Flow<Boolean>) =
    flow.collectLatest { binding.swipeRefreshLayout.isRefreshing = it }
