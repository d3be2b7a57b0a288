/*
 * Room converters that store member, report, ministering, missionary, covenant-path and sync enums
 * as their constant names. Each writer emits name and each reader maps the text back with valueOf,
 * so a value written here reads back as the same constant. Readers return null for a null column
 * and also for any text that is not an exact constant name, so callers cannot tell a missing value
 * from unreadable text.
 */
package org.valnoria.ldstools.model.db.converter

import androidx.room.TypeConverter
import org.valnoria.ldstools.model.data.AgeGroup
import org.valnoria.ldstools.model.data.EmailType
import org.valnoria.ldstools.model.data.OrdinanceType
import org.valnoria.ldstools.model.data.PhoneType
import org.valnoria.ldstools.model.data.PriesthoodOffice
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.missionary.MissionaryLessonType
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressStatus
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType
import org.valnoria.ldstools.model.data.report.Report
import org.valnoria.ldstools.model.data.report.UnitStatisticType
import org.valnoria.ldstools.model.data.report.progressrecord.SocialPlatform
import org.valnoria.ldstools.model.data.sync.EtagType

object MemberEnumConverters {

    /**
     * Writes the constant name; fromStringToPrivacyLevel reads it back.
     */
    @JvmStatic
    @TypeConverter
    fun fromPrivacyLevelToString(value: PrivacyLevel?): String? = value?.name

    /**
     * MissionaryEnumConverters writes Sex in the same form, so text from either writer is accepted
     * by either reader.
     */
    @JvmStatic
    @TypeConverter
    fun fromSexToString(value: Sex?): String? = value?.name

    /**
     * A null value stays null, leaving the column empty rather than holding text.
     */
    @JvmStatic
    @TypeConverter
    fun fromAgeGroupToString(value: AgeGroup?): String? = value?.name

    /**
     * The stored text is the constant name, so renaming a PriesthoodOffice constant would make
     * rows already saved under the old name read back as null.
     */
    @JvmStatic
    @TypeConverter
    fun fromPriesthoodOfficeToString(value: PriesthoodOffice?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromTempleRecommendStatusToString(value: TempleRecommendStatus?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromTempleRecommendTypeToString(value: TempleRecommendType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromOrdinanceTypeToString(value: OrdinanceType?): String? = value?.name

    /**
     * Stores a Report by name; fromStringToReport reverses it.
     */
    @JvmStatic
    @TypeConverter
    fun fromReportToString(value: Report?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromMinisteringTypeToString(value: MinisteringType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromMinisteringAssignmentTypeToString(value: MinisteringAssignmentType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromActionInterviewSectionTypeToString(value: ActionInterviewSectionType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromUnitStatisticTypeToString(value: UnitStatisticType?): String? = value?.name

    /**
     * EtagType is written by name like the other enums; fromStringToEtagType reads it.
     */
    @JvmStatic
    @TypeConverter
    fun fromEtagTypeToString(value: EtagType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromMissionaryProgressStatusToString(value: MissionaryProgressStatus?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromPhoneTypeToString(value: PhoneType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromEmailTypeToString(value: EmailType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromMissionaryLessonTypeToString(value: MissionaryLessonType?): String? = value?.name

    /**
     * Stores a CovenantPathType by name; its reader is fromStringToProgressRecordType.
     */
    @JvmStatic
    @TypeConverter
    fun fromProgressRecordTypeToString(value: CovenantPathType?): String? = value?.name

    /**
     * Stores a PriesthoodEligibility by name; its reader is fromStringToPriesthood.
     */
    @JvmStatic
    @TypeConverter
    fun fromPriesthoodToString(value: PriesthoodEligibility?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromSocialPlatformToString(value: SocialPlatform?): String? = value?.name

    /**
     * Leading or trailing spaces make valueOf fail, so padded text reads back as null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToPrivacyLevel(value: String?): PrivacyLevel? {
        return value?.let { key ->
            try {
                PrivacyLevel.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name; the catch turns that into null
     * so one bad row does not fail the whole query.
     */
    @JvmStatic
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
     * For a null column the let block is skipped entirely, and null is returned without calling
     * valueOf.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToAgeGroup(value: String?): AgeGroup? {
        return value?.let { key ->
            try {
                AgeGroup.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Text written by fromPriesthoodOfficeToString always names a constant, so a null result means
     * the row held other text or nothing.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToPriesthoodOffice(value: String?): PriesthoodOffice? {
        return value?.let { key ->
            try {
                PriesthoodOffice.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Matching is case-sensitive: a lowercase form of a constant name returns null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToTempleRecommendStatus(value: String?): TempleRecommendStatus? {
        return value?.let { key ->
            try {
                TempleRecommendStatus.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The same valueOf-or-null pattern as the other readers, applied to TempleRecommendType.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToTempleRecommendType(value: String?): TempleRecommendType? {
        return value?.let { key ->
            try {
                TempleRecommendType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * An OrdinanceType name that is no longer a constant reads back as null rather than throwing.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToOrdinanceType(value: String?): OrdinanceType? {
        return value?.let { key ->
            try {
                OrdinanceType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reverses fromReportToString; any text that names no Report constant yields null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToReport(value: String?): Report? {
        return value?.let { key ->
            try {
                Report.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads MinisteringType by exact name, with null for unknown text.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToMinisteringType(value: String?): MinisteringType? {
        return value?.let { key ->
            try {
                MinisteringType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads MinisteringAssignmentType by exact name, with null for unknown text.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToMinisteringAssignmentType(value: String?): MinisteringAssignmentType? {
        return value?.let { key ->
            try {
                MinisteringAssignmentType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * An empty string is not a constant name, so it also comes back as null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToActionInterviewSectionType(value: String?): ActionInterviewSectionType? {
        return value?.let { key ->
            try {
                ActionInterviewSectionType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads UnitStatisticType by exact name; failures become null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToUnitStatisticType(value: String?): UnitStatisticType? {
        return value?.let { key ->
            try {
                UnitStatisticType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reverses fromEtagTypeToString; unknown text gives null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToEtagType(value: String?): EtagType? {
        return value?.let { key ->
            try {
                EtagType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads MissionaryProgressStatus by exact name; failures become null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToMissionaryProgressStatus(value: String?): MissionaryProgressStatus? {
        return value?.let { key ->
            try {
                MissionaryProgressStatus.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads PhoneType by exact name; failures become null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToPhoneType(value: String?): PhoneType? {
        return value?.let { key ->
            try {
                PhoneType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads EmailType by exact name; failures become null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToEmailType(value: String?): EmailType? {
        return value?.let { key ->
            try {
                EmailType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads MissionaryLessonType by exact name; failures become null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToMissionaryLessonType(value: String?): MissionaryLessonType? {
        return value?.let { key ->
            try {
                MissionaryLessonType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads the text back as a CovenantPathType, with null for any name that is not a constant.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToProgressRecordType(value: String?): CovenantPathType? {
        return value?.let { key ->
            try {
                CovenantPathType.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads the text back as a PriesthoodEligibility, with null for any name that is not a
     * constant.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToPriesthood(value: String?): PriesthoodEligibility? {
        return value?.let { key ->
            try {
                PriesthoodEligibility.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads SocialPlatform by exact name; failures become null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToSocialPlatform(value: String?): SocialPlatform? {
        return value?.let { key ->
            try {
                SocialPlatform.valueOf(key)
            } catch (e: Exception) {
                null
            }
        }
    }

}
