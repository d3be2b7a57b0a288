/*
 * Defines one stored unit row: a caller-assigned unit number, display fields, a star flag and a
 * manual order. Inserting a unit with an existing number replaces the old row.
 */
package org.valnoria.ldstools.model.db.additionalunits.additionalunit

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class AdditionalUnit(

    @PrimaryKey(autoGenerate = false)
    var unitNumber: Long = EMPTY,

    var name: String = "",
    var stakeUnitNumber: Long? = null,
    var stakeName: String? = null,
    var lastTouched: OffsetDateTime = OffsetDateTime.now(),
    var starred: Boolean = false,
    var displayOrder: Int = -1
) {
    companion object {
        /**
         * Zero is the default key for a unit whose number has not been set.
         */
        const val EMPTY: Long = 0L
    }
}
