/*
 * Room converters for calendar enums. Colors are written by colorName and read back by matching
 * either colorName or id. Calendar types are written and read by constant name.
 */
package org.valnoria.ldstools.model.db.converter

import androidx.room.TypeConverter
import org.valnoria.ldstools.model.data.calendar.CalendarType
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor

object CalendarEnumConverters {

    @JvmStatic
    @TypeConverter
    fun fromStringToNamedCalendarColor(value: String?): NamedCalendarColor? {
        // Any non-null string that matches no color's colorName or id becomes UNKNOWN instead of
        // null. So null comes back only when the column itself is null.
        return value?.let { namedColor ->
            NamedCalendarColor.values().firstOrNull { it.colorName == namedColor || it.id == namedColor } ?: NamedCalendarColor.UNKNOWN
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromNamedCalendarColorToString(value: NamedCalendarColor?): String? = value?.colorName

    @JvmStatic
    @TypeConverter
    fun fromStringToCalendarType(value: String?): CalendarType? {
        // valueOf needs the exact, case-sensitive constant name; any other text is caught and
        // returned as null.
        return value?.let { dateType ->
            try {
                CalendarType.valueOf(dateType)
            } catch (e: Exception) {
                null
            }
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromCalendarTypeToString(value: CalendarType?): String? = value?.name
}
