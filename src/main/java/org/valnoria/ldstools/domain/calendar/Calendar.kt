package org.valnoria.ldstools.domain.calendar

import android.graphics.Color

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

/**
 * A calendar record with one helper that turns the stored hex color text into an Android color
 * int.
 */
class Calendar : CalendarBaseRecord() {

    /**
     * Get the calendar color as an int.
     *
     * Returns 0 if unable to parse the string.
     */
    fun getIntColor(): Int {
        var intColor = 0
        try {
            // An empty or null color skips parsing and yields 0.
            if (!StringUtils.isEmpty(color)) {
                // The stored value has no leading "#", so one is added before parsing. An
                // unparseable value, for example "zz", throws. The error is logged, and 0 is
                // returned, so a bad color never breaks the caller.
                intColor = Color.parseColor("#${color!!}")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse color [$color] for calendar [$name]")
        }

        return intColor
    }
}
