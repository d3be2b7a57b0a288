package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra

/**
 * Builds the mission picker list with one Assignment per era, in input order. Two eras give
 * [AllMissions, Assignment, Assignment], one era gives [Assignment], and no eras give an empty
 * list.
 */
internal fun findAllMissionsFlowLambda(missionEras: List<MissionEra>): MutableList<BackdropUnit.Mission> {
    // An "all missions" entry is only offered when there is more than one mission to choose from
    val hasMultipleMissions = missionEras.size > 1
    return missionEras
        .map<MissionEra, BackdropUnit.Mission> { missionEra -> BackdropUnit.Mission.Assignment(missionEra) }
        .toMutableList()
        .apply {
            // Index 0 keeps the combined entry ahead of every single assignment.
            if (hasMultipleMissions) add(0, BackdropUnit.Mission.AllMissions)
        }
}
