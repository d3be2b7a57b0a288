/*
 * Pairs a directory unit with a proxy flag and exposes the unit's type, number and mission era id
 * as its own properties.
 */
package org.valnoria.ldstools.model.repository.directory

import org.valnoria.ldstools.model.datastore.DirectoryUnit
import org.valnoria.ldstools.model.datastore.DirectoryUnitType

data class DirectoryUnitInfo(
    val unit: DirectoryUnit,

    val proxy: Boolean,
) {
    /**
     * Copied from unit when this object is constructed.
     */
    val type: DirectoryUnitType? = unit.type
    val unitNumber: Long? = unit.unitNumber
    val missionEraUuid = unit.missionEraUuid
}
