/*
 * Pairs a mission era identifier with a returned missionary identifier as one value-compared
 * record.
 */
package org.valnoria.ldstools.ux.notification

import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid

data class ReturnedMissionary(
    val missionEraUuid: MissionEraUuid,
    val individualUuid: ReturnedMissionaryUuid,
)
