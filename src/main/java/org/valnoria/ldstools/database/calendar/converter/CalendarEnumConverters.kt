/*
 * Room type converters that store CalendarColor and CalendarType as text and read them back,
 * handling unmatched text differently for each.
 */
package org.valnoria.ldstools.database.calendar.converter

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.database.calendar.entities.calendar.CalendarType

object CalendarEnumConverters {
    @JvmStatic
    @TypeConverter
    fun fromCalendarColorToString(value: CalendarColor?): String? = value?.colorName()

    /**
     * Matches colorName or id exactly, so case matters; null stays null, but text like "purple"
     * becomes UNKNOWN, never null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToCalendarColor(value: String?): CalendarColor? = value
        ?.let { string ->
            CalendarColor.entries.firstOrNull { color -> color.colorName() == string || color.id() == string }
                ?: CalendarColor.UNKNOWN
        }

    @JvmStatic
    @TypeConverter
    fun fromCalendarTypeToString(value: CalendarType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromStringToCalendarType(value: String?): CalendarType? = value?.let {
        // valueOf throws for unknown names; the catch makes them read back as null.
        try {
            CalendarType.valueOf(it)
        } catch (e: Exception) {
            null
        }
    }

}
