package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo

/**
 * Yields a Country only when both countryId and countryName are present; missing either gives
 * null.
 */
internal fun TargetHouseholdLookupData.getCountry(): Country? {
    return countryId?.let {
        Country(
            it,
            countryName ?: return null,
            null,
            null,
            "",
            null,
        )
    }
}

internal fun TargetHouseholdLookupData.getUnitInfo(): UnitInfo? {
    // One present part is enough; the gap is filled with 0 or "", so a name-only lookup gives
    // unitNumber 0.
    return if (unitNumber != null || unitName != null) {
        UnitInfo(
            unitNumber = unitNumber ?: 0L,
            name = unitName ?: "",
        )
    } else {
        null
    }
}
