/*
 * Room row for one organization in a unit, pointing to its parent by uuid.
 */
package org.valnoria.ldstools.database.member.entities.organization

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is uuid alone, so rows in different units cannot share a uuid.
 */
@Entity(tableName = Organization.TABLE_NAME)
data class Organization(
    @PrimaryKey
    var uuid: String = "",
    var unitNumber: Long = 0L,
    var name: String = "",
    var parentUuid: String = "",
    var orgOrder: Long = 0L
) {
    companion object {
        const val TABLE_NAME = "organization"
    }
}
