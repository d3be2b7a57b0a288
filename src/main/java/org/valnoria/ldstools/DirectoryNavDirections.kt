/*
 * Builds the navigation action for the global custom-lists selection destination, carrying a
 * household and an individual identifier as string arguments. The outer constructor and the action
 * class are both private, so the companion factory is the only way to get one.
 */
package org.valnoria.ldstools

import android.os.Bundle
import androidx.navigation.NavDirections

class DirectoryNavDirections private constructor() {
    private data class ActionGlobalCustomListsSelectionFragment(
        val householdUuid: String,
        val individualUuid: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_customListsSelectionFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("householdUuid", householdUuid)
                bundle.putString("individualUuid", individualUuid)
                return bundle
            }
    }

    companion object {
        /**
         * @return [NavDirections]
         */
        fun actionGlobalCustomListsSelectionFragment(
            householdUuid: String,
            individualUuid: String
        ): NavDirections {
            return ActionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
        }
    }
}
