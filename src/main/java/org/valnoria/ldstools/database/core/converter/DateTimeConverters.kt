/*
 * Converts date and time values to and from types Room can store. Instant becomes epoch
 * milliseconds and every other type becomes ISO-style text. Each converter returns null for null
 * input. The Instant and YearMonth converters are instance methods, while the rest are static
 * companion functions.
 */
package org.valnoria.ldstools.database.core.converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.ResolverStyle
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import java.util.Locale

import kotlin.jvm.JvmStatic

import kotlinx.datetime.LocalDate

import org.valroro.membertools.shared.sync.data.date.PartialDate

class DateTimeConverters {

    @TypeConverter
    fun fromLongToInstant(value: Long?) = value?.let { Instant.ofEpochMilli(it) }

    /**
     * toEpochMilli drops any precision finer than a millisecond, so a stored Instant may read back
     * slightly earlier.
     */
    @TypeConverter
    fun fromInstantToLong(value: Instant?) = value?.toEpochMilli()

    @TypeConverter
    fun fromStringToYearMonth(value: String?) = value?.let {
        YearMonth.parse(it, ISO_YEAR_MONTH)
    }

    @TypeConverter
    fun fromYearMonthToString(value: YearMonth?) = value?.format(ISO_YEAR_MONTH)

    companion object {

        // The year is written with 4 to 10 digits and gets a sign only beyond four digits, so
        // March 2024 is "2024-03" and year 12345 is "+12345-03". The month is always two digits.
        // The STRICT resolver rejects impossible values such as month 13.
        private val ISO_YEAR_MONTH = DateTimeFormatterBuilder()
            .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
            .appendLiteral('-')
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .toFormatter(Locale.ROOT)
            .withResolverStyle(ResolverStyle.STRICT)
            .withChronology(IsoChronology.INSTANCE)

        @TypeConverter
        @JvmStatic
        fun fromStringToLocalDate(value: String?) = value?.let { java.time.LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }

        // The kotlinx.datetime LocalDate and the java.time LocalDate both use ISO text like
        // "2024-03-05", so a column written through one type can be read through the other.
        @TypeConverter
        @JvmStatic
        fun fromLocalDateKtToString(value: kotlinx.datetime.LocalDate?) = value?.toString()

        @TypeConverter
        @JvmStatic
        fun fromStringToLocalDateKt(value: String?) = value?.let { kotlinx.datetime.LocalDate.parse(it) }

        @TypeConverter
        @JvmStatic
        fun fromLocalDateToString(value: java.time.LocalDate?) = value?.format(DateTimeFormatter.ISO_LOCAL_DATE)

        // Parsing accepts "10:15" as well as "10:15:30.5", because ISO_LOCAL_TIME treats seconds
        // and fractions as optional.
        @TypeConverter
        @JvmStatic
        fun fromStringToLocalTime(value: String?) = value?.let { LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME) }

        @TypeConverter
        @JvmStatic
        fun fromLocalTimeToString(value: LocalTime?) = value?.format(DateTimeFormatter.ISO_LOCAL_TIME)

        @TypeConverter
        @JvmStatic
        fun fromStringToPartialDate(value: String?) = value?.let { PartialDate.parse(it) }

        @TypeConverter
        @JvmStatic
        fun fromPartialDateToString(value: PartialDate?) = value?.format()

        // The offset is kept in the text, for example "2024-03-05T10:15:30+01:00", and is restored
        // on read.
        @TypeConverter
        @JvmStatic
        fun fromStringToOffsetDateTime(value: String?) = value?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

        @TypeConverter
        @JvmStatic
        fun fromOffsetDateTimeToString(value: OffsetDateTime?) = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    }
}
