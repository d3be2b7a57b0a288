/*
 * Converts a phone's list of Support values to and from one text column.
 */
package org.valnoria.ldstools.database.member.converter

import androidx.room.TypeConverter
import org.valnoria.ldstools.core.data.phone.Support

/**
 * Stores a phone's supports list as the comma-separated constant names, so renaming a constant
 * orphans rows already saved under the old name.
 */
class MemberTypeConverters {
    /**
     * A null list is stored as NULL, while an empty list becomes an empty string that reads back
     * as an empty list.
     */
    @TypeConverter
    fun fromSupportListToString(value: List<Support>?): String? = value?.joinToString(",") { it.name }

    /**
     * A NULL column reads back as an empty list, never null.
     */
    @TypeConverter
    fun fromStringToSupportList(value: String?): List<Support> =
        value?.split(",")?.filter { it.isNotBlank() }?.map { Support.valueOf(it) } ?: emptyList()
}
