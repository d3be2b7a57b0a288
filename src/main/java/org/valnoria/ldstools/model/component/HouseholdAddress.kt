/*
 * List row showing a household's address, which is read once from the household when the row is
 * built.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.model.db.member.household.Household

data class HouseholdAddress(val household: Household) : AdapterItem {

    val fullAddress = household.address

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdAddress
    }

    /**
     * Any two instances count as the same row; content is compared by address alone, so other
     * household changes are not reported.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdAddress
                && fullAddress == newItem.fullAddress
    }
}
