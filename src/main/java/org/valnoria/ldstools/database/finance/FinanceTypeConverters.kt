/*
 * Converts a PositionsGroup to a JSON array of position ids and back, for example
 * PositionsGroup([4, 7]) to "[4,7]"; null passes through both ways.
 */
package org.valnoria.ldstools.database.finance

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.database.finance.entities.category.PositionsGroup

object FinanceTypeConverters {

    @JvmStatic
    @TypeConverter
    fun fromStringToPositionsGroup(value: String?): PositionsGroup? = value
        ?.let { Json.decodeFromString<List<Long>>(it) }
        ?.let { PositionsGroup(it) }

    @JvmStatic
    @TypeConverter
    fun fromPositionsGroupToString(value: PositionsGroup?): String? = value
        ?.let { Json.encodeToString(value.positions) }
}
