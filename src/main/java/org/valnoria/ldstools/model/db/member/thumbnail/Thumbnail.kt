/*
 * Room row keyed by unit number holding a last-update time, defaulting to construction time.
 */
package org.valnoria.ldstools.model.db.member.thumbnail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "thumbnail")
data class Thumbnail(
    @PrimaryKey
    var unitNumber: Long = 0,
    var lastUpdate: OffsetDateTime = OffsetDateTime.now(),
)
