/*
 * Converts LocalDate to and from ISO-8601 text and Instant to and from epoch milliseconds; parsing
 * throws on malformed text.
 */
package org.valroro.membertools.shared.util.date

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

object DateTimeUtil {

    fun fromLocalDateToString(value: LocalDate): String = value.toString()

    fun fromStringToLocalDate(value: String): LocalDate = LocalDate.parse(value)

    /**
     * Drops any sub-millisecond precision, so the round trip returns a truncated Instant.
     */
    fun fromInstantToLong(instant: Instant): Long = instant.toEpochMilliseconds()

    fun fromLongToInstant(epochMillis: Long): Instant = Instant.fromEpochMilliseconds(epochMillis)
}
