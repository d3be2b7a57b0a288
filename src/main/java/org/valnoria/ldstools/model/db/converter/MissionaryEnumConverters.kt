/*
 * Room converters for missionary-related enums, stored by constant name and read back with
 * valueOf, where unknown text becomes null. This is a plain class with instance methods rather
 * than an object, so Room creates an instance to call them.
 */
package org.valnoria.ldstools.model.db.converter

import androidx.room.TypeConverter
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.model.data.missionary.SourceType

class MissionaryEnumConverters {

    @TypeConverter
    fun fromMissionaryTypeToString(value: MissionaryType?): String? = value?.name

    /**
     * Stores a SourceType by name; its reader is fromStringToAssignmentType.
     */
    @TypeConverter
    fun fromAssignmentTypeToString(value: SourceType?): String? = value?.name

    /**
     * Writes Sex exactly as MemberEnumConverters does, so text from either set reads back through
     * either reader.
     */
    @TypeConverter
    fun fromSexToString(value: Sex?): String? = value?.name

    @TypeConverter
    fun fromReferralStatusToString(value: ReferralStatus?): String? = value?.name

    /**
     * Unknown or differently cased text becomes null instead of throwing out of the query.
     */
    @TypeConverter
    fun fromStringToMissionaryType(value: String?): MissionaryType? {
        return value?.let { key ->
            try {
                MissionaryType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads the text back as a SourceType, with null for any name that is not a constant.
     */
    @TypeConverter
    fun fromStringToAssignmentType(value: String?): SourceType? {
        return value?.let { key ->
            try {
                SourceType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    @TypeConverter
    fun fromStringToSex(value: String?): Sex? {
        return value?.let { key ->
            try {
                Sex.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Renaming a ReferralStatus constant after rows are stored makes those rows read back as null.
     */
    @TypeConverter
    fun fromStringToReferralStatus(value: String?): ReferralStatus? {
        return value?.let { key ->
            try {
                ReferralStatus.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }
}
