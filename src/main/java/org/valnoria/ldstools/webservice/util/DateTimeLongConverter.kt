/*
 * Gson adapter that writes a Joda DateTime as a number of epoch milliseconds and reads such a
 * number back. The zone is not stored, so a read-back DateTime is in the default zone.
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

class DateTimeLongConverter : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    override fun serialize(src: DateTime?, srcType: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.millis)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime {
        return DateTime(json?.asLong)
    }
}
