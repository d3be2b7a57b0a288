/*
 * Forwards the global custom-lists selection action for this tab to the shared directory
 * navigation, passing the household and individual identifiers through unchanged.
 */
package org.valnoria.ldstools.ux.ministering.tab

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class MinisteringTabFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalCustomListsSelectionFragment(

            householdUuid: String,

            individualUuid: String
        ): NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid,
            individualUuid)
    }
}
