/*
 * Holds a district's companionships with an optional sync timestamp, in the same shape as the
 * assigned-data wrapper.
 */
package org.valnoria.ldstools.database.member.entities.ministeringdistrict

import java.time.OffsetDateTime
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship

data class MinisteringDistrictData(
    val entries: List<MinisteringCompanionship>,
    val syncTime: OffsetDateTime?
)
