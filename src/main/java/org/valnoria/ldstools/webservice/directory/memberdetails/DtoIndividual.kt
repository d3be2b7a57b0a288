/*
 * Maps one member record from the directory service into an Individual entity, with date fields
 * parsed through DateTimeLongConverter. createIndividual copies the fields, applies defaults for
 * missing flags and numbers, and asks processIndividualId for the stored id. When the service
 * sends no positive id, createIndividualId derives one from the household directory id and the
 * name. Such placeholder ids are zero or negative, so they never equal a positive id that the
 * service supplies.
 */
package org.valnoria.ldstools.webservice.directory.memberdetails

import com.google.gson.annotations.JsonAdapter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kotlin.math.abs
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.IndividualType
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter
import timber.log.Timber

class DtoIndividual {
    var individualId: Long? = 0L
    var mrn: String? = null
    var givenName: String? = null
    var surname: String? = null
    var fullName: String? = null
    var gender: Gender? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var birthDate: DateTime? = null
    var birthPlace: String? = null
    var birthCountry: String? = null
    var phone: String? = null
    /**
     * When no preferred name is set, reads return fullName, so callers see null only if both are
     * null.
     */
    var preferredName: String? = null
        get() {
            if (field == null) {
                return fullName
            }
            return field
        }
    var unitClassIds: List<Long>? = null
    var currentPriesthoodOffice: Long? = null
    var priesthoodOffices: List<DtoPriesthoodOffice>? = listOf()
    var email: String? = null
    var fatherInfo: DtoRelative? = null
    var motherInfo: DtoRelative? = null
    var spouseInfo: DtoRelative? = null
    var maidenName: String? = null
    var fromAddressUnknown: Boolean? = false
    @JsonAdapter(DateTimeLongConverter::class)
    var dateMovedIntoCurrentUnit: DateTime? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var dateMovedFromPriorUnit: DateTime? = null
    var priorUnitName: String? = null
    var priorUnitNumber: Long? = 0L
    var currentTempleRecommendStatus: Int? = 0
    @JsonAdapter(DateTimeLongConverter::class)
    var currentTempleRecommendExpirationDate: DateTime? = null
    var missionCountry: String? = null
    var missionLanguage: String? = null
    var bornInCovenant: Boolean? = false
    @JsonAdapter(DateTimeLongConverter::class)
    var baptismDate: DateTime? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var confirmationDate: DateTime? = null
    var marriageCountry: String? = null
    var marriagePlace: String? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var marriageDate: DateTime? = null
    var endowmentTemple: DtoTemple? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var endowmentDate: DateTime? = null
    var sealedToParentsTemple: DtoTemple? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var sealedToParentsDate: DateTime? = null
    var sealedToCurrentSpouseTemple: DtoTemple? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var sealedToCurrentSpouseDate: DateTime? = null

    private fun processIndividualId(
        individual: Individual,
        ldsIndividualId: Long,
        householdId: Long
    ): Long {
        // Zero or negative means the service gave no usable id; this includes a null id, which the
        // caller maps to 0L.
        return if (ldsIndividualId <= 0) {
            createIndividualId(householdId, individual.preferredName)
        } else {
            ldsIndividualId
        }
    }

    /**
     * Builds a negative placeholder id from the household id plus the UTF-8 bytes of the preferred name
     */
    private fun createIndividualId(householdId: Long, preferredName: String): Long {
        // Example: household 100 and the name "Al" add bytes 65 and 108 for a total of 273, which
        // is returned as -273. Bytes are signed, so non-ASCII characters add negative amounts.
        var id = householdId
        try {
            val bytes = preferredName.toByteArray(Charset.forName("UTF-8"))
            for (b in bytes) {
                id += b
            }
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "failed to encode individual id")
            throw IllegalStateException("failed to encode individual id", e)
        }
        // A total of zero returns 0. Any other total returns its negative, whatever the sign of
        // the sum.
        return abs(id) * -1
    }

    fun createIndividual(
        individualType: IndividualType,
        householdId: Long,
        householdDirectoryId: Long
    ): Individual {
        return Individual().apply {
            this.householdId = householdId
            this.individualType = individualType
            // This must be set before ldsIndividualId below, because a placeholder id is built
            // from this value. A missing name gives an empty string, never null.
            this.preferredName = this@DtoIndividual.preferredName ?: ""
            // This reads the Individual's already defaulted name, so stripAccents never receives
            // null.
            preferredNameOrderable = StringUtils.stripAccents(preferredName).toUpperCase()
            givenName = this@DtoIndividual.givenName
            email = this@DtoIndividual.email
            mrn = this@DtoIndividual.mrn
            bornInCovenant = this@DtoIndividual.bornInCovenant ?: false
            phone = this@DtoIndividual.phone
            phoneLookup = PhoneNumberUtil.buildSearchablePhoneNumber(this@DtoIndividual.phone)
            // The placeholder is seeded with householdDirectoryId, not with the householdId stored
            // above.
            ldsIndividualId = processIndividualId(this, this@DtoIndividual.individualId ?: 0L, householdDirectoryId)
            fullName = this@DtoIndividual.fullName ?: ""
            val _birthDate = this@DtoIndividual.birthDate
            // Without a birth date, birthDate, birthMonth and birthDay keep the Individual's
            // defaults.
            if (_birthDate != null) {
                birthDate = _birthDate
                birthMonth = _birthDate.monthOfYear
                birthDay = _birthDate.dayOfMonth
            }
            birthLocation = birthPlace
            birthCountry = this@DtoIndividual.birthCountry
            val _gender = this@DtoIndividual.gender
            // A null gender leaves the Individual's default gender in place.
            if (_gender != null) {
                this.gender = _gender
            }
            val _fatherInfo = fatherInfo
            // A parent's name and birth date are copied only when the service sent that parent's
            // info.
            if (_fatherInfo != null) {
                fatherName = _fatherInfo.formattedName
                fatherBirthDate = _fatherInfo.birthDate
            }
            val _motherInfo = motherInfo
            if (_motherInfo != null) {
                motherName = _motherInfo.formattedName
                motherBirthDate = _motherInfo.birthDate
            }
            maidenName = this@DtoIndividual.maidenName
            missionLocation = this@DtoIndividual.missionCountry
            missionLanguage = this@DtoIndividual.missionLanguage
            priorUnitNumber = this@DtoIndividual.priorUnitNumber ?: 0L
            priorUnitName = this@DtoIndividual.priorUnitName
            priorUnitLastDate = this@DtoIndividual.dateMovedFromPriorUnit
            recordsMovedInDate = this@DtoIndividual.dateMovedIntoCurrentUnit
            fromAddressUnknown = this@DtoIndividual.fromAddressUnknown ?: false
        }
    }
}
