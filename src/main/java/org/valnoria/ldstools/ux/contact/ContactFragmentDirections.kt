/*
 * Exposes the global action from the contact screen to the custom-list selection screen, passing
 * both ids unchanged to DirectoryNavDirections.
 */
package org.valnoria.ldstools.ux.contact

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class ContactFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomListsSelectionFragment(
            householdUuid: String,
            individualUuid: String,
        ): NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(
            householdUuid = householdUuid, individualUuid = individualUuid,
        )
    }
}
