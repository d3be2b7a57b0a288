/*
 * Gson adapter that delegates to PartialDate's own format and parse functions, so the JSON text
 * matches whatever those produce and accept. A null value becomes JSON null.
 */
package org.valnoria.ldstools.model.webservice.tools.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.valroro.membertools.shared.sync.data.date.PartialDate

class PartialDateTypeAdapter : TypeAdapter<PartialDate>() {

    override fun write(out: JsonWriter?, value: PartialDate?) {
        out?.value(value?.format())
    }

    override fun read(`in`: JsonReader?): PartialDate? {
        return `in`?.nextString()?.let { PartialDate.parse(it) }
    }
}
