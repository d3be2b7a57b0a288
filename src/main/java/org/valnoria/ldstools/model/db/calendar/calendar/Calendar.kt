package org.valnoria.ldstools.model.db.calendar.calendar

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.model.data.calendar.CalendarType
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor

/**
 * Each defaultValue becomes the column's SQL DEFAULT, matching the Kotlin default where one is
 * given: 1 for true and 0 for false. Rows written by raw SQL or by migrations then get the same
 * values as rows built in Kotlin.
 */
@Entity(tableName = "Calendar")
data class Calendar(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var unitId: Long = 0,
    var name: String? = null,
    @ColumnInfo(defaultValue = "0")
    var color: NamedCalendarColor? = null,
    var colorHex: String? = null,
    @ColumnInfo(defaultValue = "1")
    var displayed: Boolean = true,
    @ColumnInfo(defaultValue = "1")
    var subscribable: Boolean = true,
    @ColumnInfo(defaultValue = "0")
    var subscribed: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var type: CalendarType = CalendarType.UNKNOWN,
    @ColumnInfo(defaultValue = "0")
    var needSync: Boolean = false,
)
