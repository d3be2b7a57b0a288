/*
 * Holds member record search criteria and derives two things from them: a SHA-256 hex key,
 * computed once per instance and cached, and a HouseholdLookupData or TargetHouseholdLookupData
 * when name and birth date are both present.
 */
package org.valnoria.ldstools.model.repository.record.data

import java.security.MessageDigest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.toKotlinLocalDate
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData

data class RecordSearchParams(
    val mrn: String?,
    val name: String?,
    val birthDate: LocalDate?,
    val sex: Sex?,
    val country: Country?,
    val unitNumber: Long?,
    val unitName: String?
) {
    /**
     * This sits outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * uncached.
     */
    private var hash: String? = null // cache hash

    fun sha256(): String {
        hash?.let { return it } // return cached value
        MessageDigest.getInstance("SHA-256").run {
            reset()
            // A blank MRN or name is skipped, so it hashes the same as null.
            mrn?.takeIf { it.isNotBlank() }
                ?.let { update(it.toByteArray()) }
            name?.takeIf { it.isNotBlank() }
                ?.let { update(it.toByteArray()) }
            birthDate?.let { update(it.format(DateTimeFormatter.ISO_LOCAL_DATE).toByteArray()) }
            sex?.let { update(it.name.toByteArray()) }
            country?.id?.let { update(it.toString().toByteArray()) }
            unitNumber?.let { update(it.toString().toByteArray()) }
            unitName?.let { update(it.toByteArray()) }

            // Each byte is masked to 0..255 and written as two lowercase hex digits, so -1 gives
            // "ff" and the whole key is 64 characters.
            return digest()
                .fold("") { str, it -> str + "%02x".format(Locale.US, it.toInt() and 0xff) }
                .also { hash = it }
        }
    }

    /**
     * Returns null unless name and birth date are both set.
     */
    fun toLookupData(): HouseholdLookupData? {
        name ?: return null
        birthDate ?: return null
        return HouseholdLookupData(
            name = name,
            birthDate = birthDate,
            countryId = country?.id,
            countryName = country?.name,
            priorUnitNumber = unitNumber,
            priorUnitName = unitName,
            sex = sex,
        )
    }

    fun toTargetLookupData(): TargetHouseholdLookupData? {
        name ?: return null
        birthDate ?: return null
        return TargetHouseholdLookupData(
            name = name,
            birthDate = birthDate.toKotlinLocalDate(),
            countryId = country?.id,
            countryName = country?.name,
            sex = sex,
            unitNumber = unitNumber,
            unitName = unitName,
        )
    }
}
