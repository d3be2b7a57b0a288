/*
 * Room entity for an additional unit, keyed by unit number, with optional stake fields, a starred
 * flag, display order and last-touched time.
 */
package org.valnoria.ldstools.database.additionalunit.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class AdditionalUnit(
    @PrimaryKey var unitNumber: Long = 0,
    var name: String = "",
    var stakeUnitNumber: Long? = null,
    var stakeName: String? = null,
    var lastTouched: OffsetDateTime = OffsetDateTime.now(),
    var starred: Boolean = false,
    var displayOrder: Int = -1,
)
