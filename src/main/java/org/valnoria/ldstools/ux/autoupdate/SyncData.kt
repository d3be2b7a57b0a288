/*
 * Describes the latest sync: its result, last successful time, overall state, and a status text
 * read inside composition.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.runtime.Composable
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.SyncResult

data class SyncData(
    val status: SyncResult,
    val lastUpdateStatus: @Composable () -> String,
    val lastSuccessfulSync: Instant,
    val syncDataOverallState: SyncDataOverallState?
)
