/*
 * Holds one person's lookup details as an immutable value; name and birth date are always
 * required, while country, sex and unit fields may be null.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.sync.data.Sex

data class TargetHouseholdLookupData(
    val name: String,
    val birthDate: LocalDate,
    val countryId: Long?,
    val countryName: String?,
    val sex: Sex?,
    val unitNumber: Long?,
    val unitName: String?
)
