/*
 * Stores Room enum columns as the constant's name text and reads them back with valueOf. Each type
 * has one writer that maps null to null and one reader that returns null for a null or unknown
 * stored name. Because rows hold names, renaming an enum constant makes existing rows read back as
 * null, while reordering constants has no effect.
 */
package org.valnoria.ldstools.database.temple.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType
import org.valnoria.ldstools.database.temple.entities.detail.TempleStatus
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestoneType
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleSubType
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

/**
 * As a provided converter, Room does not create this class itself, so the database builder must be
 * given an instance through addTypeConverter.
 */
@ProvidedTypeConverter
class TempleEnumConverters {

    /**
     * The writers use name, not ordinal, so the stored text is something like the constant's exact
     * identifier, and it stays valid if constants are added or reordered.
     */
    @TypeConverter
    fun fromTempleStatusToString(value: TempleStatus?): String? = value?.name

    @TypeConverter
    fun fromLDSLanguageToString(value: LDSLanguage?): String? = value?.name

    @TypeConverter
    fun fromTempleOrdinanceScheduleTypeToString(value: TempleOrdinanceScheduleType?): String? = value?.name

    @TypeConverter
    fun fromTempleOrdinanceScheduleGroupTypeToString(value: TempleOrdinanceScheduleGroupType?): String? = value?.name

    @TypeConverter
    fun fromTempleOrdinanceScheduleSubTypeToString(value: TempleOrdinanceScheduleSubType?): String? = value?.name

    @TypeConverter
    fun fromTempleMilestoneTypeToString(value: TempleMilestoneType?): String? = value?.name

    @TypeConverter
    fun fromTempleRecommendInterviewSectionType(value: TempleRecommendInterviewSectionType?): String? = value?.name

    @TypeConverter
    fun fromStringToTempleStatus(value: String?) = try {
        value?.let { TempleStatus.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }

    @TypeConverter
    fun fromStringToLDSLanguage(value: String?) = try {
        value?.let { LDSLanguage.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }

    @TypeConverter
    fun fromStringToTempleOrdinanceScheduleType(value: String?) = try {
        value?.let { TempleOrdinanceScheduleType.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }

    @TypeConverter
    fun fromStringToTempleOrdinanceScheduleGroupType(value: String?) = try {
        value?.let { TempleOrdinanceScheduleGroupType.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }

    @TypeConverter
    fun fromStringToTempleOrdinanceScheduleSubType(value: String?) = try {
        value?.let { TempleOrdinanceScheduleSubType.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }

    @TypeConverter
    fun fromStringToTempleMilestoneType(value: String?) = try {
        value?.let { TempleMilestoneType.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }

    @TypeConverter
    fun fromStringToTempleRecommendInterviewSectionType(value: String?) = try {
        value?.let { TempleRecommendInterviewSectionType.valueOf(it) }
    } catch (ignore: Exception) {
        null
    }
}
