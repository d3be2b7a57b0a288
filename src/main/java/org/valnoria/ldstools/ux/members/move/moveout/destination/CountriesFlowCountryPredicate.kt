/*
 * Returns true only when the first country has a lastUsed value and the second country is null or
 * has no lastUsed value.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country

internal object CountriesFlowCountryPredicate : (Country?, Country?) -> Boolean {
    override fun invoke(country: Country?, other: Country?): Boolean {
        return country?.lastUsed != null && other?.lastUsed == null
    }
}
