/*
 * Room table mapping each uuid, its key, to one type string.
 */
package org.valnoria.ldstools.database.member.entities.organization

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "organization_type")
data class OrganizationType(
    @PrimaryKey var uuid: String = "",
    var type: String = ""
)
