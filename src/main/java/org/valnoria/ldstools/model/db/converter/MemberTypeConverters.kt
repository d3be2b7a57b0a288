/*
 * Room converter that stores a list of ints as JSON array text and parses it back with the same
 * Json instance.
 */
package org.valnoria.ldstools.model.db.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class MemberTypeConverters {

    private val json = Json {
        ignoreUnknownKeys = true
        useArrayPolymorphism = true
        allowSpecialFloatingPointValues = true
    }

    @TypeConverter
    fun fromStringIntList(value: String?): List<Int>? {
        // Round-trip examples: listOf(1, 2, 3) is stored as [1,2,3] and an empty list as []. Text
        // that is not a JSON array of ints throws instead of returning null.
        return value?.let { json.decodeFromString(ListSerializer(Int.serializer()), it) }
    }

    @TypeConverter
    fun fromIntListToString(value: List<Int>?): String? {
        return value?.let { json.encodeToString(ListSerializer(Int.serializer()), it) }
    }
}
