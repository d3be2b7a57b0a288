/*
 * Room row pairing a name with a separate sort name, one per unitNumber.
 */
package org.valnoria.ldstools.database.temple.entities.name

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "temple_name"
)
data class TempleNameEntity(
    @PrimaryKey val unitNumber: Long,
    val name: String,
    val sortName: String,
)
