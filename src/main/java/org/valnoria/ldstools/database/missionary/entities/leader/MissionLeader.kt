/*
 * Describes one leader of a mission era, with optional partial dates and opted-in, proxy and sync
 * flags; dirty and syncing default to false.
 */
package org.valnoria.ldstools.database.missionary.entities.leader

import org.valroro.membertools.shared.sync.data.date.PartialDate

public data class MissionLeader(
    val eraUuid: String,
    val leaderUuid: String,
    val leaderName: String,
    val missionName: String,
    val startDate: PartialDate?,
    val endDate: PartialDate?,
    val optedIn: Boolean,
    val proxy: Boolean,
    val dirty: Boolean = false,
    val syncing: Boolean = false,
)
