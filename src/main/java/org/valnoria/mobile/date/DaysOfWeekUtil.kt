package org.valnoria.mobile.date

import java.time.DayOfWeek
import java.util.Calendar
import java.util.Locale

/**
 * A utility class to help get days of the week in a locale- sensitive format based on
 * the devices current configuration.
 */
object DaysOfWeekUtil {
    /**
     * Value of Calendar.NARROW_FORMAT, which yields single-letter day names for many locales.
     */
    private const val NARROW_FORMAT = 4
    private val defaultStyle = NARROW_FORMAT
    /**
     * One shared, unsynchronized Calendar is mutated on every call, so concurrent callers can
     * interfere.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Gets a single letter representing a day of the week.
     *
     * @param dayOfWeek The day of the week to return
     * @param locale The locale used for the display name
     * @param style  The day of the week style for short, long, etc.
     * @return The day of week string
     */
    fun getDayOfWeekSingleLetter(dayOfWeek: DayOfWeek, locale: Locale = Locale.getDefault(), style: Int = defaultStyle): String {
        calendar.set(Calendar.DAY_OF_WEEK, positionToDayOfWeek(dayOfWeek.value))
        // Returns an empty string when the locale has no name for that style.
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, style, locale) ?: ""
    }

    private fun positionToDayOfWeek(position: Int): Int {
        val lastDayOfTheWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK)
        // Maps java.time's 1-7 values onto Calendar day constants, offset from Calendar.SUNDAY.
        // Monday (1) becomes 2, and Sunday (7) becomes 8
        // - 7 = 1.
        var locale = Calendar.SUNDAY + (position)
        if (locale > lastDayOfTheWeek) {
            locale -= lastDayOfTheWeek
        }
        return locale
    }
}
