/*
 * Holds the result of a sync as one immutable value: the SyncResult, the instant of the last
 * successful sync, and an optional flag for each area.
 */
package org.valnoria.ldstools.model.sync

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.SyncResult

/**
 * Every flag defaults to null, so a status built with only status and lastSuccessfulSync leaves
 * every area unset, and copy can change single flags.
 */
data class UpdateStatus(
    val status: SyncResult,
    val lastSuccessfulSync: Instant,
    val nonCritical: Boolean? = null,
    val reports: Boolean? = null,
    val personalMinistering: Boolean? = null,
    val templeRecommend: Boolean? = null,
    val temples: Boolean? = null,
    val missionaries: Boolean? = null,
    val lists: Boolean? = null,
    val calendar: Boolean? = null,
    val recordAccess: Boolean? = null,
    val ordinanceRecommends: Boolean? = null,
    val notifications: Boolean? = null,
    val personalCovenantPath: Boolean? = null,
    val finances: Boolean? = null,
    val financesExpenses: Boolean? = null,
    val financesParticipants: Boolean? = null,
    val missionLeaders: Boolean? = null,
    val missions: Boolean? = null,
    val returnedMissionaries: Boolean? = null,
    val countries: Boolean? = null
)
