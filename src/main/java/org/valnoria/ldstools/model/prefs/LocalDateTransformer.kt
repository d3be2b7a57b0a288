/*
 * Converts a LocalDate to and from its preference string. Both directions go through one shared
 * DateTimeConverters instance, so stored dates use that converter's string format.
 */
package org.valnoria.ldstools.model.prefs

import java.time.LocalDate
import org.valnoria.ldstools.model.db.converter.DateTimeConverters
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object LocalDateTransformer : PreferenceTransformer<LocalDate?>() {
    private val timeConverters = DateTimeConverters()
    override fun decode(value: String?): LocalDate? = timeConverters.fromStringToLocalDate(value)
    override fun encode(value: LocalDate?): String? = timeConverters.fromLocalDateToString(value)
}
