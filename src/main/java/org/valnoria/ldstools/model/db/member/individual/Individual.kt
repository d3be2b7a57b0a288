/*
 * Stores one individual as a Room table row keyed by uuid and linked to a household by
 * householdUuid. The IndividualPrivacy fields are flattened into the same row as columns prefixed
 * "privacy_". Partial dates use TEXT column affinity. isPrivate combines the email and phone
 * values with their privacy levels to decide whether any contact detail is visible beyond stake
 * level.
 */
package org.valnoria.ldstools.model.db.member.individual

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.YearMonth
import org.valnoria.ldstools.model.data.AgeGroup
import org.valnoria.ldstools.model.data.PriesthoodOffice
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType
import org.valnoria.ldstools.model.data.date.PartialDate

/**
 * Every property has a Kotlin default, so an instance can be built with no arguments. The edit and
 * view flags also get a SQL column default of false.
 */
@Entity(tableName = Individual.TABLE_NAME)
data class Individual (
    @PrimaryKey
    var uuid: String = "",

    var householdUuid: String = "",

    var unitNumber: Long = 0,
    var individualId: Long = 0,
    var member: Boolean? = null,

    var householdOrder: Int = 0,
    var head: Boolean = false,

    var displayName: String = "",
    var preferredName: String = "",
    var sortName: String = "",
    var officialName: String = "",
    var givenName: String = "",
    var familyName: String = "",

    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var birthDate: PartialDate? = null,
    var ageGroup: AgeGroup = AgeGroup.UNKNOWN,

    var birthLocation: String = "",
    var birthCountry: String = "",
    var sex: Sex = Sex.UNKNOWN,

    var mrn: String = "",
    var phone: String? = null,
    var phoneLookup: String? = null,
    var email: String? = null,
    var maidenName: String = "",
    var fatherUuid: String = "",
    var fatherName: String = "",

    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var fatherBirthDate: PartialDate? = null,
    var motherUuid: String = "",
    var motherName: String = "",

    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var motherBirthDate: PartialDate? = null,

    var missionLocation: String = "",
    var missionLanguage: String = "",

    var priorUnitNumber: Long = 0,
    var priorUnitName: String = "",

    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var priorUnitLastDate: PartialDate? = null,

    var bic: Boolean = false,

    var priesthoodOffice: PriesthoodOffice? = null,

    var templeRecommendExpiration: YearMonth? = null,
    var templeRecommendType: TempleRecommendType? = null,
    var templeRecommendStatus: TempleRecommendStatus? = null,

    @Embedded(prefix = "privacy_")
    var privacy: IndividualPrivacy = IndividualPrivacy(),

    @ColumnInfo(defaultValue = "false")
    var editContact: Boolean = false,

    @ColumnInfo(defaultValue = "false")
    var editCoordinates: Boolean = false,

    @ColumnInfo(defaultValue = "false")
    var editPhoto: Boolean = false,

    @ColumnInfo(defaultValue = "false")
    var viewPhoto: Boolean = false,

    @ColumnInfo(defaultValue = "false")
    var viewMembershipInfo: Boolean = false,
) {
    // Returns false only when email and phone are each null, blank or marked STAKE. Example: email
    // blank and phone "555" with phonePrivacy STAKE gives false. A non-blank email whose
    // emailPrivacy is anything but STAKE gives true, whatever the phone holds.
    fun isPrivate(): Boolean {
        if (email.isNullOrBlank() || privacy.emailPrivacy == PrivacyLevel.STAKE) {
            if (phone.isNullOrBlank() || privacy.phonePrivacy == PrivacyLevel.STAKE) {
                return false
            }
        }
        // Reached when either contact value is non-blank and its privacy level is not STAKE.
        return true
    }

    companion object {
        const val TABLE_NAME = "Individual"
    }
}
