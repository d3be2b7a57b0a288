/*
 * Holds one returned missionary's names, opt-in date and photo visibility, keyed by mission era
 * and individual UUID.
 */
package org.valnoria.ldstools.database.missionary.entities.returned

import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid

/**
 * marriedName is the only optional name.
 */
data class ReturnedMissionaryEntity(
    val missionEraUuid: MissionEraUuid,
    val individualUuid: ReturnedMissionaryUuid,
    val displayName: String,
    val preferredName: String,
    val sortName: String,
    val marriedName: String?,
    val optedInDate: PartialDate,
    val photoPrivacy: PrivacyLevel,
    val viewPhoto: Boolean
) {

    /**
     * True only for STAKE photo privacy; every other PrivacyLevel counts as not private.
     */
    val isPrivate get() = photoPrivacy == PrivacyLevel.STAKE
}
