/*
 * Room join row linking an organization to a position, one row per pair, with positionOrder for
 * ordering.
 */
package org.valnoria.ldstools.model.db.member.organization

import androidx.room.Entity

@Entity(tableName = "organizationPosition", primaryKeys = ["organizationUuid", "positionUuid"])
data class OrganizationPosition(var organizationUuid: String = "", var positionUuid: String = "", var positionOrder: Int = 0)
