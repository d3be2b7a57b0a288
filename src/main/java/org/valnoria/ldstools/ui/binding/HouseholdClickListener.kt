/*
 * Callback that receives the HouseholdItem of a clicked household.
 */
package org.valnoria.ldstools.ui.binding

import org.valnoria.ldstools.model.component.HouseholdItem

interface HouseholdClickListener {
    fun householdClicked(householdItem: HouseholdItem)
}
