/*
 * Exposes one global navigation action and passes both uuids on to DirectoryNavDirections
 * unchanged. The private constructor means it is used only through its companion.
 */
package org.valnoria.ldstools.ux.directory.detail.household.members

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class HouseholdMembersFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String): NavDirections =
            DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
    }
}
