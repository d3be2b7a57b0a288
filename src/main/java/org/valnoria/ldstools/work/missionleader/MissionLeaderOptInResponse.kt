/*
 * Holds a mission leader opt-in post's outcome: success, retry eligibility, and the leaders
 * attempted.
 */
package org.valnoria.ldstools.work.missionleader

import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader

data class MissionLeaderOptInResponse(
    val success: Boolean,
    val retry: Boolean,
    val attempted: List<MissionLeader>
)
