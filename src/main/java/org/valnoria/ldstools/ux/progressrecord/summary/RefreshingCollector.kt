package org.valnoria.ldstools.ux.progressrecord.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collector for updates on the refreshing boolean. */
internal suspend fun Flow<Boolean>.collectRefreshing(fragment: ProgressRecordSummaryFragment) =
    collect { refreshing ->
        fragment.binding.swipeRefreshLayout.isRefreshing = refreshing
    }
