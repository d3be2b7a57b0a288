/*
 * Identifies a directory unit by string id and type, deriving a typed identifier that matches the
 * type.
 */
package org.valnoria.ldstools.model.datastore

import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.asMissionEraUuid

data class DirectoryUnit(
    val id: String,
    val type: DirectoryUnitType
) {
    /**
     * Computed once at construction, so an ecclesiastical id that is not numeric throws
     * NumberFormatException.
     */
    val unitNumber: Long? = if (type == DirectoryUnitType.ECCLESIASTICAL) id.toLong() else null
    /**
     * Null for ecclesiastical units, just as unitNumber is null for mission units.
     */
    val missionEraUuid: MissionEraUuid? = if (type == DirectoryUnitType.MISSION) id.asMissionEraUuid() else null
}
