/*
 * Room row keyed and indexed by unit number, holding a last-update time that defaults to when the
 * object is built.
 */
package org.valnoria.ldstools.database.member.entities.thumbnail

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    indices = [Index(name = "thumbnail_unitNumber", value = ["unitNumber"])]
)
data class Thumbnail(

    @PrimaryKey
    var unitNumber: Long = 0L,

    var lastUpdate: OffsetDateTime = OffsetDateTime.now()
)
