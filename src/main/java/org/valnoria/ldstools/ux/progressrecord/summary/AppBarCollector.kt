package org.valnoria.ldstools.ux.progressrecord.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collector for updates on the app bar properties. */
internal suspend fun Flow<Boolean>.collectAppBarProperties(fragment: ProgressRecordSummaryFragment) =
    collect { orgProgRecRollupEnabled ->
        fragment.updateAppBarProperties(orgProgRecRollupEnabled)
    }
