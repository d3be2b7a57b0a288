/*
 * Declares what the starred units screen receives: show the list, remove one entry, show an empty
 * state or a snackbar, or close.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit

class StarredAdditionalUnitContract {

    interface View {
        fun showAdditionalUnits(additionalUnits: List<AdditionalUnit>)
        fun removeItem(additionalUnit: AdditionalUnit)
        fun showEmpty()
        fun showSnackbar(additionalUnit: AdditionalUnit)
        fun close()
    }
}
