/*
 * Wraps a directory unit id whose meaning depends on its type, exposing it through one of two
 * typed fields.
 */
package org.valnoria.ldstools.core.datastore

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.toUnitNumberOrNull

data class DirectoryUnit(
    private val id: String,
    val type: DirectoryUnitType,
) {
    /**
     * Null for mission units; otherwise whatever toUnitNumberOrNull returns for the id.
     */
    val unitNumber: UnitNumber? =
        id.takeIf { type == DirectoryUnitType.ECCLESIASTICAL }?.toUnitNumberOrNull()

    val missionEraUuid: String? =
        id.takeIf { type == DirectoryUnitType.MISSION }
}
