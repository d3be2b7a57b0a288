/*
 * Gson adapter that writes a kotlinx LocalDate as its ISO string and parses it back. A null value
 * is written as JSON null.
 */
package org.valnoria.ldstools.model.webservice.tools.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.datetime.LocalDate

class LocalDateKtTypeAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter?, value: LocalDate?) {
        out?.value(value?.toString())
    }

    override fun read(`in`: JsonReader?): LocalDate? {
        return `in`?.nextString()?.let { LocalDate.parse(it) }
    }
}
