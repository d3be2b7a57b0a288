/*
 * Gson adapter that converts OffsetDateTime to and from ISO offset text. The offset is kept, so
 * both the instant and the local clock time survive a round trip. Malformed input throws during
 * parsing.
 */
package org.valnoria.ldstools.model.webservice.tools.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeTypeAdapter : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter?, value: OffsetDateTime?) {
        out?.value(value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    override fun read(`in`: JsonReader?): OffsetDateTime? {
        return `in`?.nextString()?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
    }
}
