/*
 * Room entity for an organization in a unit, keyed by uuid plus unitNumber; parentUuid links it to
 * its parent and orgOrder sorts siblings.
 */
package org.valnoria.ldstools.model.db.member.organization

import androidx.room.Entity

@Entity(tableName = Organization.TABLE_NAME, primaryKeys = ["uuid", "unitNumber"])
data class Organization(var uuid: String = "",
                        var unitNumber: Long = 0,
                        var name: String = "",
                        var parentUuid: String = "",
                        var orgOrder: Long = 0) {

    companion object {
        const val TABLE_NAME = "organization"
    }
}
