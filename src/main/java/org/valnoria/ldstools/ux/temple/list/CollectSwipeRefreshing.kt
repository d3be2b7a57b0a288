/*
 * Sets the swipe-refresh spinner from each emitted Boolean, suspending until the flow completes.
 */
package org.valnoria.ldstools.ux.temple.list

import kotlinx.coroutines.flow.Flow

internal suspend fun AllTemplesListFragment.collectSwipeRefreshing(flow: Flow<Boolean>) = flow
    .collect { binding.swipeRefreshLayout.isRefreshing = it }
