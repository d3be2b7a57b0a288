/*
 * Describes one ministering district in a unit, whose supervisor may be absent.
 */
package org.valnoria.ldstools.ux.ministering.organization

import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class District(
    val supervisor: DistrictSupervisor?,
    val uuid: String,
    val type: MinisteringType,
    val unitNumber: Long,
    val name: String,
)
