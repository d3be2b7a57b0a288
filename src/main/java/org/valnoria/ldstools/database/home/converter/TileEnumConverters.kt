/*
 * Maps the two tile enums to and from their constant-name strings for Room storage; when read
 * back, an unknown or null type string yields null, while an unknown or null color becomes
 * TileColor.UNKNOWN.
 */
package org.valnoria.ldstools.database.home.converter

import androidx.room.TypeConverter
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType

class TileEnumConverters {

    /**
     * A name that matches no constant makes valueOf throw, and that becomes null here.
     */
    @TypeConverter
    fun fromStringToTileType(value: String?): TileType? =
        value?.let { try { TileType.valueOf(it) } catch (e: Exception) { null } }

    @TypeConverter
    fun fromTileTypeToString(value: TileType?): String? =
        value?.name

    // Unrecognized or missing colors fall back to UNKNOWN
    @TypeConverter
    fun fromStringToTileColor(value: String?): TileColor =
        value?.let { try { TileColor.valueOf(it) } catch (e: Exception) { null } } ?: TileColor.UNKNOWN

    @TypeConverter
    fun fromTileColorToString(value: TileColor?): String? =
        value?.name

}
