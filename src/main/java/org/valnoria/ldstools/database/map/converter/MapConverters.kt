/*
 * Room converters that turn BoundaryLines into a JSON string and back, with null staying null.
 */
package org.valnoria.ldstools.database.map.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.map.entities.BoundaryLines

/**
 * Stores boundary lines as one JSON array of lines, each an array of its points.
 */
object MapConverters {

    /**
     * Each point is one string, e.g. two lines with points p1, p2 and p3 are stored as
     * [["p1","p2"],["p3"]].
     */
    private val serializer = ListSerializer(ListSerializer(String.serializer()))

    @TypeConverter
    fun fromBoundaryLinesToString(value: BoundaryLines?): String? =
        value?.let { Json.encodeToString(serializer, it.lines) }

    /**
     * Text that is not valid JSON of this shape makes decodeFromString throw rather than return
     * null.
     */
    @TypeConverter
    fun fromStringToBoundaryLines(value: String?): BoundaryLines? =
        value?.let { BoundaryLines(Json.decodeFromString(serializer, it)) }
}
