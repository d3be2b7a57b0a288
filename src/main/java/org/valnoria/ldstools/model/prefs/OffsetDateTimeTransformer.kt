/*
 * Converts an OffsetDateTime to and from its preference string. The object creates one
 * DateTimeConverters instance and reuses it for both encode and decode.
 */
package org.valnoria.ldstools.model.prefs

import java.time.OffsetDateTime
import org.valnoria.ldstools.model.db.converter.DateTimeConverters
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object OffsetDateTimeTransformer : PreferenceTransformer<OffsetDateTime?>() {
    private val timeConverters = DateTimeConverters()
    override fun decode(value: String?): OffsetDateTime? = timeConverters.fromStringToOffsetDateTime(value)
    override fun encode(value: OffsetDateTime?): String? = timeConverters.fromOffsetDateTimeToString(value)
}
