/*
 * Room row linking an event id to an asset name, keyed by both together.
 */
package org.valnoria.ldstools.model.db.calendar.calendareventasset

import androidx.room.Entity

@Entity(primaryKeys = ["eventId", "name"])
data class CalendarEventAsset(
    var eventId: Long = 0L,
    var name: String = "",
)
