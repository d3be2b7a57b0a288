/*
 * Room row tying an asset name to an event, keyed by both.
 */
package org.valnoria.ldstools.database.calendar.entities.event

import androidx.room.Entity

@Entity(tableName = "EventAsset", primaryKeys = ["eventId", "name"])
data class CalendarEventAsset(

    var eventId: Long = 0,

    var name: String = ""
)
