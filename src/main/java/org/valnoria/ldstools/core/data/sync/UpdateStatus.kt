/*
 * Holds the outcome of a sync run: the overall SyncResult, the instant of the last successful
 * sync, and one nullable Boolean for each named data area, so true, false and null stay distinct.
 */
package org.valnoria.ldstools.core.data.sync

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.SyncResult

/**
 * Only status and lastSuccessfulSync are required; the other nineteen fields all accept null.
 */
data class UpdateStatus(
    val status: SyncResult,
    val lastSuccessfulSync: Instant,
    val nonCritical: Boolean?,
    val reports: Boolean?,
    val personalMinistering: Boolean?,
    val templeRecommend: Boolean?,
    val temples: Boolean?,
    val missionaries: Boolean?,
    val lists: Boolean?,
    val calendar: Boolean?,
    val recordAccess: Boolean?,
    val ordinanceRecommends: Boolean?,
    val notifications: Boolean?,
    val personalCovenantPath: Boolean?,
    val finances: Boolean?,
    val financesExpenses: Boolean?,
    val financesParticipants: Boolean?,
    val missionLeaders: Boolean?,
    val missions: Boolean?,
    val returnedMissionaries: Boolean?,
    val countries: Boolean?,
)
