/*
 * Adapts a household id and name to both the household contract and the list-row contract, reusing
 * the one id for both id properties and the one name for both name properties.
 */
package org.valnoria.ldstools.model.component

data class FamilyAssignmentWithName(val householdId: Long, val name: CharSequence) : HouseholdItem, AdapterItem {

    override val householdName = name
    override val headOfHouseholdLdsId = householdId
    override val householdToolsId = householdId
    override val householdCoupleName = name

    /**
     * Rows match on householdId alone, so a renamed household is treated as changed content in the
     * same row.
     */
    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is FamilyAssignmentWithName
                && householdId == newItem.householdId
    }

    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is FamilyAssignmentWithName
                && householdId == newItem.householdId
                && name == newItem.name
    }
}
