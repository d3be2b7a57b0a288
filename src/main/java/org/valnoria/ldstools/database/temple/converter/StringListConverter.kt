/*
 * Lets Room keep a list of strings in one text column as a JSON array, with a null list stored as
 * null and read back as null.
 */
package org.valnoria.ldstools.database.temple.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StringListConverter {

    private val json = Json {}

    @TypeConverter
    fun fromStringListToString(list: List<String>?): String? {
        if (list == null) return null
        return json.encodeToString(ListSerializer(String.serializer()), list)
    }

    @TypeConverter
    fun fromStringToStringList(string: String?): List<String>? {
        if (string == null) return null
        // Because the serializer is nullable, a stored JSON null text also decodes to a null list.
        return json.decodeFromString(ListSerializer(String.serializer()).nullable, string)
    }
}
