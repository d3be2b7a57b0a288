/*
 * Room entity for one closure period of a temple unit, keyed by a random UUID string, so callers
 * need not assign ids.
 */
package org.valnoria.ldstools.model.db.temple.closure

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.util.UUID

@Entity
data class TempleClosure(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),

    var unitNumber: Long = 0,

    var startDate: LocalDate = LocalDate.of(0, 1, 1),
    var endDate: LocalDate = LocalDate.of(0, 1, 1),

    var limitedHours: Boolean = false,
)
