/*
 * Immutable record pairing a name and non-null birth date with optional country, prior unit and
 * sex details.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.Sex

data class HouseholdLookupData(
    val name: String,
    val birthDate: LocalDate,
    val countryId: Long?,
    val countryName: String?,
    val priorUnitNumber: Long?,
    val priorUnitName: String?,
    val sex: Sex?,
)
