/*
 * Describes one district: its UUID, ministering type, name, optional supervisor, unit number and
 * optional last sync time.
 */
package org.valnoria.ldstools.database.member.entities.ministeringdistrict

import java.time.OffsetDateTime
import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class MinisteringDistrict(
    val uuid: String,
    val type: MinisteringType,
    val name: String,
    val supervisorUuid: String?,
    val unitNumber: Long,
    val syncTime: OffsetDateTime?,
)
