/*
 * Room table Boundary, keyed by unit number, holding that unit's boundary lines and a proxy flag.
 */
package org.valnoria.ldstools.map.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Boundary")
data class BoundaryEntity(@PrimaryKey val unitNumber: Long, val boundaries: BoundaryLines, val proxy: Boolean)
