package org.valnoria.ldstools.ux.members.move.movein.search

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo

/**
 * Returns null only when both prior unit fields are missing; if just one is present, the other
 * falls back to 0 or an empty name.
 */
private fun HouseholdLookupData.getUnitInfo(): UnitInfo? {
    if (priorUnitName == null && priorUnitNumber == null) return null
    return UnitInfo(
        unitNumber = priorUnitNumber ?: 0L,
        unitName = priorUnitName ?: "",
    )
}

private fun HouseholdLookupData.getCountry(): Country? {
    // Both the id and name must be present, unlike the unit lookup, which accepts either one.
    if (countryId == null || countryName == null) return null
    return Country(
        countryId!!,
        countryName!!,
        null,
        null,
        "",
        null,
    )
}
