/*
 * Tests PartialDate, a date whose year, month or day may be unknown. Three tests cover parse and
 * format round trips, age counted from only the known parts, and the rejection of impossible
 * dates.
 */
package org.valnoria.ldstools.model.data.date

import java.time.DateTimeException
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** Birth and ordinance dates with parts unknown, as the directory and birthday list show them. */
class PartialDateTest {
    @Test
    fun eachFormParsesBackToWhatItFormats() {
        // The form "--05-31" is a month and day without a year.
        listOf("1950", "1950-01", "1950-01-31", "--05-31").forEach { assertEquals(it, PartialDate.parse(it).format()) }
        assertEquals(PartialDate(null, 5, 31), PartialDate.parse("--05-31"))
        // A year of three digits and a month that is not all digits are both refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PartialDate.parse("195") }
        assertThrows(IllegalArgumentException::class.java) { PartialDate.parse("1950-1x") }
    }

    @Test
    fun ageCountsOnlyTheKnownParts() {
        val on = LocalDate.of(2026, 12, 12)
        // The years differ by 76, but day 13 of month 12 has not been reached on day 12 of that
        // month, so the age is 75.
        assertEquals(75, PartialDate(1950, 12, 13).calculateAge(on))
        // With no day known, only the month is compared; it equals the measuring month, so the
        // full 76 counts.
        assertEquals(76, PartialDate(1950, 12).calculateAge(on))
        assertEquals(76, PartialDate(1950).calculateAge(on))
        // Without a year there is no age, so the result is null, not zero.
        assertNull(PartialDate(null, 12, 13).calculateAge(on))
    }

    @Test
    fun impossibleDatesAreRefused() {
        // Day 29 of month 2 in a year that is not a leap year throws DateTimeException.
        assertThrows(DateTimeException::class.java) { PartialDate(2025, 2, 29) }
        // Without a year the same day is accepted, since some years have it.
        PartialDate(null, 2, 29)
        // A day with a year but no month is refused.
        assertThrows(IllegalArgumentException::class.java) { PartialDate(1950, null, 3) }
    }
}
