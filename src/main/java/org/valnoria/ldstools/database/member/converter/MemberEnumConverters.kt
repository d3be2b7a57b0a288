/*
 * Stores each of the member database's enum types in a text column and reads it back, so Room can
 * persist enums. Writing stores the constant's name. Reading looks that name up again with
 * valueOf, and a missing or unrecognised name becomes null rather than an exception. Every enum
 * here has one converter in each direction. Room chooses a converter by its parameter and return
 * types, not by its method name, so the two halves of each pair must stay type-matched. Because
 * rows hold the constant's name, renaming or removing a constant changes what existing rows read
 * back as.
 */
package org.valnoria.ldstools.database.member.converter

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.missionary.MissionaryLessonType
import org.valnoria.ldstools.core.data.missionary.MissionaryProgressStatus
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.core.data.report.ActionInterviewSectionType
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.core.data.sync.EtagType

object MemberEnumConverters {

    /**
     * Null goes straight through as null, so an unset property is written as SQL NULL rather than
     * as a string.
     */
    @JvmStatic
    @TypeConverter
    fun fromPrivacyLevelToString(value: PrivacyLevel?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromSexToString(value: Sex?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromAgeGroupToString(value: AgeGroup?): String? = value?.name

    /**
     * The stored text is exactly the declared constant name, letter case included, and
     * fromStringToPriesthoodOffice matches against that same text.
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
     * Like every writer here, this uses name rather than ordinal. Reordering the constants of the
     * enum therefore leaves stored values unchanged.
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
     * Room binds this to CovenantPathType columns through its parameter type; the method name
     * plays no part in that choice.
     */
    @JvmStatic
    @TypeConverter
    fun fromProgressRecordTypeToString(value: CovenantPathType?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromPriesthoodToString(value: PriesthoodEligibility?): String? = value?.name

    @JvmStatic
    @TypeConverter
    fun fromSocialPlatformToString(value: SocialPlatform?): String? = value?.name

    /**
     * A NULL column stops at the safe call and returns null without entering the try block.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToPrivacyLevel(value: String?): PrivacyLevel? = value?.let {
        try {
            // valueOf needs an exact, case-sensitive match. Text that differs from every constant,
            // even only in letter case, throws here.
            PrivacyLevel.valueOf(it)
        } catch (e: Exception) {
            // Catching the exception stops one unreadable value from failing the whole query. The
            // caller then sees null, which looks the same as a column that was NULL to begin with.
            null
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromStringToSex(value: String?): Sex? = value?.let {
        try {
            // Worked round trip: a constant X is written as "X", and valueOf("X") returns X again.
            // Text that names no constant of Sex comes back as null.
            Sex.valueOf(it)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromStringToAgeGroup(value: String?): AgeGroup? = value?.let {
        try {
            AgeGroup.valueOf(it)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromStringToPriesthoodOffice(value: String?): PriesthoodOffice? =
        value?.let {
            try {
                PriesthoodOffice.valueOf(it)
            } catch (e: Exception) {
                // Any Exception is caught, not only the lookup failure, so every error inside
                // valueOf ends as null.
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToTempleRecommendStatus(value: String?): TempleRecommendStatus? =
        value?.let {
            try {
                TempleRecommendStatus.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToTempleRecommendType(value: String?): TempleRecommendType? =
        value?.let {
            try {
                TempleRecommendType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToOrdinanceType(value: String?): OrdinanceType? =
        value?.let {
            try {
                OrdinanceType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToMinisteringType(value: String?): MinisteringType? =
        value?.let {
            try {
                MinisteringType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToMinisteringAssignmentType(value: String?): MinisteringAssignmentType? =
        value?.let {
            try {
                MinisteringAssignmentType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToActionInterviewSectionType(value: String?): ActionInterviewSectionType? =
        value?.let {
            try {
                ActionInterviewSectionType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToUnitStatisticType(value: String?): UnitStatisticType? =
        value?.let {
            try {
                UnitStatisticType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToEtagType(value: String?): EtagType? =
        value?.let {
            try {
                // Same fallback as the readers above: an unknown stored name gives a null EtagType
                // rather than a failed read.
                EtagType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToMissionaryProgressStatus(value: String?): MissionaryProgressStatus? =
        value?.let {
            try {
                MissionaryProgressStatus.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToPhoneType(value: String?): PhoneType? =
        value?.let {
            try {
                PhoneType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToEmailType(value: String?): EmailType? =
        value?.let {
            try {
                EmailType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToMissionaryLessonType(value: String?): MissionaryLessonType? =
        value?.let {
            try {
                MissionaryLessonType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToProgressRecordType(value: String?): CovenantPathType? =
        value?.let {
            try {
                // Reads back what fromProgressRecordTypeToString wrote; together the two make up
                // the CovenantPathType pair.
                CovenantPathType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToPriesthood(value: String?): PriesthoodEligibility? =
        value?.let {
            try {
                PriesthoodEligibility.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun fromStringToSocialPlatform(value: String?): SocialPlatform? =
        value?.let {
            try {
                // Last of the readers. Any enum added to this object needs both a writer and a
                // reader like this, or Room cannot map its column.
                SocialPlatform.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

}
