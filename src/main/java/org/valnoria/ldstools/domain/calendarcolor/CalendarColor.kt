/*
 * Turns the stored hex color text into an Android color int, or 0 when the text is null or empty.
 */
package org.valnoria.ldstools.domain.calendarcolor

import android.graphics.Color

import org.apache.commons.lang3.StringUtils

class CalendarColor : CalendarColorBaseRecord() {

    val intColor: Int
        get() = if (!StringUtils.isEmpty(color)) {
            // A '#' is added because the stored text has none; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            Color.parseColor("#$color")
        } else {
            0
        }
}
