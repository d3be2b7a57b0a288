/*
 * Row shown when a household has no coordinate; it carries the address, which may be null.
 */
package org.valnoria.ldstools.model.component

class HouseholdLatLngMissing(
        val fullAddress: String?
) : AdapterItem {

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLngMissing
    }

    /**
     * Content always matches, so a changed address is not reported.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLngMissing
    }
}
