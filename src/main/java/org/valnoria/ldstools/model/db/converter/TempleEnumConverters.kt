/*
 * Maps the temple enums and `LDSLanguage` to their constant names and back, using the same scheme
 * as the notification converters. Unlike those, this is a plain class with instance methods, not
 * an object with static ones. The stored text is exactly the Kotlin constant name, so renaming a
 * constant changes what gets written and stops older text from matching. Each from-string method
 * returns null for null input, and also for any text that matches no constant, by catching the
 * exception `enumValueOf` throws.
 */
package org.valnoria.ldstools.model.db.converter

import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.model.data.temple.TempleMilestoneType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleSubType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType
import org.valnoria.ldstools.model.data.temple.TempleStatus

class TempleEnumConverters {

    /**
     * Null maps to null in both directions, so a null column round-trips unchanged.
     */
    fun fromTempleStatusToString(value: TempleStatus?): String? {
        return value?.name
    }

    fun fromLDSLanguageToString(value: LDSLanguage?): String? {
        return value?.name
    }

    fun fromTempleOrdinanceScheduleTypeToString(value: TempleOrdinanceScheduleType?): String? {
        return value?.name
    }

    fun fromTempleOrdinanceScheduleGroupTypeToString(value: TempleOrdinanceScheduleGroupType?): String? {
        return value?.name
    }

    fun fromTempleOrdinanceScheduleSubTypeToString(value: TempleOrdinanceScheduleSubType?): String? {
        return value?.name
    }

    fun fromTempleMilestoneTypeToString(value: TempleMilestoneType?): String? {
        return value?.name
    }

    fun fromStringToTempleStatus(value: String?): TempleStatus? {
        // Matching is exact and case-sensitive. Stored text whose case differs from the constant
        // name comes back as null, not as a constant.
        return value?.let { try { enumValueOf<TempleStatus>(it) } catch (e: Exception) { null } }
    }

    fun fromStringToLDSLanguage(value: String?): LDSLanguage? {
        return value?.let { try { enumValueOf<LDSLanguage>(it) } catch (e: Exception) { null } }
    }

    fun fromStringToTempleOrdinanceScheduleType(value: String?): TempleOrdinanceScheduleType? {
        return value?.let { try { enumValueOf<TempleOrdinanceScheduleType>(it) } catch (e: Exception) { null } }
    }

    fun fromStringToTempleOrdinanceScheduleGroupType(value: String?): TempleOrdinanceScheduleGroupType? {
        return value?.let { try { enumValueOf<TempleOrdinanceScheduleGroupType>(it) } catch (e: Exception) { null } }
    }

    fun fromStringToTempleOrdinanceScheduleSubType(value: String?): TempleOrdinanceScheduleSubType? {
        return value?.let { try { enumValueOf<TempleOrdinanceScheduleSubType>(it) } catch (e: Exception) { null } }
    }

    fun fromStringToTempleMilestoneType(value: String?): TempleMilestoneType? {
        return value?.let { try { enumValueOf<TempleMilestoneType>(it) } catch (e: Exception) { null } }
    }
}
