/*
 * Room row keyed by unitNumber, with a nullable open flag and a nullable date.
 */
package org.valnoria.ldstools.database.temple.entities.open

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity(
    tableName = "temple_open_status"
)
data class TempleOpenStatus(
    @PrimaryKey var unitNumber: Long = 0,
    var open: Boolean? = null,
    var date: LocalDate? = null,
)
