/*
 * Replaces the stored mission leaders for one proxy flag: it clears them, then builds leader and
 * spouse rows for each era, reusing any surviving row whose uuid matches.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valnoria.ldstools.database.missionary.MissionaryDatabase

internal suspend fun processAndSaveMissionLeaders(
    database: MissionaryDatabase,
    proxy: Boolean,
    dtos: List<DtoMissionEra>
) {
    database.missionLeaderDao().deleteAllForProxy(proxy)

    dtos.forEach { era ->
        val leaders = database.missionLeaderDao().findAllByEraUuidAndDirty(era.uuid)
        val existingLeader = leaders.firstOrNull { it.leaderUuid == era.leader?.uuid }
        val existingSpouse = leaders.firstOrNull { it.leaderUuid == era.spouse?.uuid }
        val leader = era.toMissionLeader(proxy, existingLeader)
        val spouse = era.toMissionSpouse(proxy, existingSpouse)
        // listOfNotNull drops a missing leader or spouse, so each era inserts zero, one or two
        // rows.
        database.missionLeaderDao().insertAll(listOfNotNull(leader, spouse))
    }
}
