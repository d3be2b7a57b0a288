/*
 * Room converters that store java.time values as ISO text or as epoch milliseconds, and read them
 * back in the same format, so each pair round-trips. A null passes through as null in both
 * directions.
 */
package org.valnoria.ldstools.model.db.converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.ResolverStyle
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import java.util.Locale

class DateTimeConverters {

    @TypeConverter
    fun fromStringToOffsetDateTime(value: String?): OffsetDateTime? {
        // Text that is not in offset date-time form, such as a value with no offset, throws
        // DateTimeParseException instead of returning null.
        return value?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
    }

    @TypeConverter
    fun fromOffsetDateTimeToString(value: OffsetDateTime?): String? {
        return value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    @TypeConverter
    fun fromLongToInstant(value: Long?): Instant? {
        return value?.let { Instant.ofEpochMilli(it) }
    }

    @TypeConverter
    fun fromInstantToLong(value: Instant?): Long? {
        // Only whole milliseconds are kept, so any sub-millisecond part is lost on write: an
        // instant 1,500,000 ns past a second reads back as 1 ms past it.
        return value?.toEpochMilli()
    }

    @TypeConverter
    fun fromStringToLocalDate(value: String?): LocalDate? {
        return value?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    @TypeConverter
    fun fromLocalDateToString(value: LocalDate?): String? {
        return value?.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * The year takes 4 to 10 digits and gets a sign only when it needs more than 4. The month must
     * be exactly 2 digits, and STRICT rejects impossible values. For example, "2024-03" parses,
     * while "2024-3" and "2024-13" both fail.
     */
    companion object {
        // Strict ISO "yyyy-MM" format
        private val ISO_YEAR_MONTH =
            DateTimeFormatterBuilder()
                .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                .appendLiteral('-')
                .appendValue(ChronoField.MONTH_OF_YEAR, 2)
                .toFormatter(Locale.ROOT)
                .withResolverStyle(ResolverStyle.STRICT)
                .withChronology(IsoChronology.INSTANCE)
    }

    @TypeConverter
    fun fromStringToYearMonth(value: String?): YearMonth? {
        return value?.let { YearMonth.parse(it, ISO_YEAR_MONTH) }
    }

    @TypeConverter
    fun fromYearMonthToString(value: YearMonth?): String? {
        return value?.format(ISO_YEAR_MONTH)
    }
}
