/*
 * Turns a country list into drop-down entries with toAddressFormDropDownData, passing
 * CountriesFlowCountryPredicate, which checks whether the first of two countries has lastUsed set
 * and the second does not.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.model.form.toAddressFormDropDownData

internal object CountriesFlowTransform {
    fun transform(list: List<Country>): List<AddressFormDropDownData<Country>> {
        return list.toAddressFormDropDownData(
            predicate = CountriesFlowCountryPredicate,
        )
    }
}
