/*
 * Gson deserializer that turns a JSON string such as 20160301 into a Joda DateTime using
 * FORMATTER's yyyyMMdd pattern. Before parsing, it rewrites a day or month of 00 to 01 in
 * eight-character input.
 */
package org.valnoria.ldstools.webservice.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeClerkStringConverter : JsonDeserializer<DateTime> {

    override fun deserialize(jele: JsonElement?, type: Type?, context: JsonDeserializationContext?): DateTime {

        var string = jele?.asString?.trim()

        // Client dates have an incorrect format: 20160300 when it should be 20160301
        if (string?.length == LENGTH) {
            // The day is checked first. For example, 20160000 becomes 20160001 here and then
            // 20160101 in the month step below.
            if (string.endsWith(BAD_DAY)) {
                string = string.substring(0, LENGTH - 2) + FIX_DAY
            }

            // Characters 4 and 5 hold the month. Input of any other length skips both rewrites and
            // reaches the parser unchanged.
            if (BAD_MONTH == string.substring(4, 6)) {
                string = string.substring(0, 4) + FIX_MONTH + string.substring(6)
            }
        }

        return FORMATTER.parseDateTime(string)
    }

    companion object {

        private const val LENGTH = 8
        private const val BAD_MONTH = "00"
        private const val FIX_MONTH = "01"
        private const val BAD_DAY = "00"
        private const val FIX_DAY = "01"

        val FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd")
    }
}
