/*
 * Room row keyed by unit number that holds a temple's open flag and a date, both nullable.
 */
package org.valnoria.ldstools.model.db.temple.open

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity
data class TempleOpenStatus(
    @PrimaryKey
    var unitNumber: Long = 0,
    var open: Boolean? = null,
    var date: LocalDate? = null,
)
