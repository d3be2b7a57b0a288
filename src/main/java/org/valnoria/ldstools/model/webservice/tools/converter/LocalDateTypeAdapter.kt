/*
 * Gson adapter that writes a java.time LocalDate as ISO yyyy-MM-dd text and reads it back. A null
 * value becomes JSON null, and text in any other form makes parsing throw.
 */
package org.valnoria.ldstools.model.webservice.tools.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter?, value: LocalDate?) {
        out?.value(value?.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }

    override fun read(`in`: JsonReader?): LocalDate? {
        return `in`?.nextString()?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
    }
}
