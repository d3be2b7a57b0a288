/*
 * Lets Gson read and write PartialDate as a JSON string, parsing with PartialDate.parse and the
 * PartialDateImpl factory and writing each value's format() result.
 */
package org.valroro.membertools.shared.sync.data.date

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.valroro.membertools.shared.sync.internal.data.date.PartialDateImpl

class PartialDateTypeAdapter : TypeAdapter<PartialDate?>() {
    override fun read(reader: JsonReader?): PartialDate? {
        // A null reader yields null without reading anything.
        val dateString = reader?.nextString() ?: return null
        return PartialDate.parse(dateString, PartialDateImpl.Factory)
    }
    override fun write(writer: JsonWriter?, value: PartialDate?) {
        // A null value writes JSON null.
        writer?.value(value?.format())
    }
}
