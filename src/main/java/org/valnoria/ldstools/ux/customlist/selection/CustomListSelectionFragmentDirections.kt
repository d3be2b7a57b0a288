/*
 * Offers the action to the custom-list selection screen by delegating to the global action in
 * DirectoryNavDirections, so every caller builds the same NavDirections from the two uuids.
 */
package org.valnoria.ldstools.ux.customlist.selection

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class CustomListSelectionFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionGlobalCustomListsSelectionFragment(
            householdUuid: String,
            individualUuid: String
        ): NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid,
                individualUuid)
    }
}
