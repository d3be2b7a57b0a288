/*
 * Stateless button row; every instance counts as the same row with the same content.
 */
package org.valnoria.ldstools.model.component

class HouseholdLatLngAdjustButton : AdapterItem {

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLngAdjustButton
    }

    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLngAdjustButton
    }
}
