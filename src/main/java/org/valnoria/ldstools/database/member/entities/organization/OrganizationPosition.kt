/*
 * Room join row linking an organization uuid to a position uuid.
 */
package org.valnoria.ldstools.database.member.entities.organization

import androidx.room.Entity

/**
 * The composite key permits each pairing once, while positionOrder ranks positions.
 */
@Entity(tableName = "organization_position", primaryKeys = ["organizationUuid", "positionUuid"])
data class OrganizationPosition(
    var organizationUuid: String = "",
    var positionUuid: String = "",
    var positionOrder: Int = 0
)
