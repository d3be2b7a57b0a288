/*
 * Offers a navigation action to the custom-lists selection screen, which passes both ids straight
 * to `DirectoryNavDirections`.
 */
package org.valnoria.ldstools.ux.membershipinfo

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class MembershipInfoTabFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomListsSelectionFragment(
    householdUuid: String,
    individualUuid: String
    ): NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)

    }
}
