/*
 * Describes one mission era: its name, optional partial start and end dates, leader and optional
 * spouse, and a shared id for all eras.
 */
package org.valnoria.ldstools.database.missionary.entities.mission

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.missionary.MissionEraUuid

public data class MissionEra(
    val uuid: MissionEraUuid,
    val name: String,
    val startDate: PartialDate?,
    val endDate: PartialDate?,
    /** Leader uuid */
    val leaderUuid: String,
    /** Spouse Uuid */
    val spouseUuid: String?,
    val proxy: Boolean,
) {
    public companion object {
        /**
         * A fixed sentinel id that is compared against era uuids to mean every era, not a single
         * one.
         */
        public val ALL_MISSION_ERAS_ID: MissionEraUuid = MissionEraUuid("")
    }
}
