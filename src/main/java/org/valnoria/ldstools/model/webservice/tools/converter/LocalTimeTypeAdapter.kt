/*
 * Gson adapter that converts LocalTime to and from ISO local time text, which has hours and
 * minutes plus optional seconds and fraction. A null value is written as JSON null, and malformed
 * text makes parsing throw.
 */
package org.valnoria.ldstools.model.webservice.tools.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeTypeAdapter : TypeAdapter<LocalTime>() {

    override fun write(out: JsonWriter?, value: LocalTime?) {
        out?.value(value?.format(DateTimeFormatter.ISO_LOCAL_TIME))
    }

    override fun read(`in`: JsonReader?): LocalTime? {
        return `in`?.nextString()?.let { LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME) }
    }
}
