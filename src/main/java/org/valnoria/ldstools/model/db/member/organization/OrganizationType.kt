/*
 * Room entity mapping an organization uuid to its single type string.
 */
package org.valnoria.ldstools.model.db.member.organization

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "organizationType")
data class OrganizationType(@PrimaryKey var uuid: String = "", var type: String = "")
