/*
 * Gson adapter that writes a Joda DateTime as an ISO 8601 string and parses that same form back.
 * One formatter serves both directions.
 */
package org.valnoria.ldstools.webservice.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class DateTimeStringConverter : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    override fun serialize(src: DateTime?, srcType: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(FORMATTER.print(src))
    }

    override fun deserialize(jele: JsonElement?, type: Type?, context: JsonDeserializationContext?): DateTime {
        return FORMATTER.parseDateTime(jele?.asString)
    }

    companion object {

        /**
         * Produces strings like 2016-03-01T00:00:00.000+01:00, with milliseconds and offset. Joda
         * formatters are immutable, so this shared instance can be used by concurrent calls.
         */
        val FORMATTER: DateTimeFormatter = ISODateTimeFormat.dateTime()
    }
}
