/*
 * Lets Gson read and write PartialDate values as JSON strings, writing the result of format() and
 * reading back through PartialDate.parse.
 */
package org.valnoria.ldstools.model.webservice.tools.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.valnoria.ldstools.model.data.date.PartialDate

class MsrDateTypeAdapter : TypeAdapter<PartialDate?>() {
    override fun write(jsonWriter: JsonWriter?, date: PartialDate?) {
        jsonWriter?.value(date?.format())
    }

    override fun read(jsonReader: JsonReader?): PartialDate? {
        // The string token goes to PartialDate.parse; a null reader yields null.
        return jsonReader?.nextString()?.let { PartialDate.parse(it) }
    }
}
