/*
 * Room type converters that store a kotlinx Instant as its ISO-8601 UTC string and parse it back,
 * mapping null to null both ways.
 */
package org.valnoria.ldstools.database.core.converter

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

object InstantKtUtcConverter {

    @TypeConverter
    fun fromStringToInstantKt(string: String?) : Instant? {
        return if (string != null) {
            Instant.parse(string)
        } else {
            null
        }
    }

    @TypeConverter
    fun fromInstantKtToString(instant: Instant?): String? = instant?.toString()
}
