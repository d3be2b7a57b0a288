/*
 * Declares what a presenter calls on the unit search screen: pin the search bar, show refresh
 * state, report failures as messages, deliver loaded units, or close.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit

class SearchAdditionalUnitContract {

    interface View {
        fun pinSearchBar(pin: Boolean)
        fun updateRefreshStatus(refreshing: Boolean)
        fun close()
        fun showMessageNoPermissions()
        fun showMessageNoLocation()
        fun showMessageNoConnection()
        fun showMessageNoMatches()
        fun showMessageUnableToShowStakes()
        fun onLoadSuccess(additionalUnits: List<AdditionalUnit>, refreshing: Boolean)
    }
}
