/*
 * Saves a list of Long values as a JSON array string and reads it back with kotlinx.serialization.
 * A null value stays null in both directions.
 */
package org.valnoria.ldstools.model.prefs

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object LongListTransformer : PreferenceTransformer<List<Long>>() {
    private val json = Json {
        ignoreUnknownKeys = true
        useArrayPolymorphism = true
        allowSpecialFloatingPointValues = true
    }

    override fun encode(value: List<Long>?): String? = value?.let {
        json.encodeToString(ListSerializer(Long.serializer()), value)
    }

    /**
     * Malformed text is not caught here, so decodeFromString's exception reaches the caller. For
     * example, "[3,5]" decodes to [3, 5].
     */
    override fun decode(value: String?): List<Long>? = value?.let {
        json.decodeFromString(ListSerializer(Long.serializer()), value)
    }
}
