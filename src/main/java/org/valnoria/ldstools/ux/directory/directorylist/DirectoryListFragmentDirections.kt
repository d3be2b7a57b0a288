/*
 * Builds the navigation actions that leave the directory list. Each action pairs a fixed action id
 * with a Bundle that holds its uuids under the argument names the destination reads. The class
 * cannot be created, and the companion factories are the only way to get these actions. The
 * custom-lists action is handed off to the shared DirectoryNavDirections.
 */
package org.valnoria.ldstools.ux.directory.directorylist

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections
import org.valnoria.ldstools.R

@Suppress("UNUSED", "ClassName")
class DirectoryListFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same uuids compare equal.
     */
    private data class ActionToIndividualFragment(
        val householdUuid: String,
        val individualUuid: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_individualFragment

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("householdUuid", this.householdUuid)
                result.putString("individualUuid", this.individualUuid)
                return result
            }
    }

    /**
     * Carries only the household uuid, since the household page needs no individual.
     */
    private data class ActionToHouseholdFragment(
        val householdUuid: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_householdFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("householdUuid", this.householdUuid)
                return result
            }
    }

    companion object {
        fun actionToIndividualFragment(householdUuid: String, individualUuid: String): NavDirections =
            ActionToIndividualFragment(householdUuid, individualUuid)

        fun actionToHouseholdFragment(householdUuid: String): NavDirections = ActionToHouseholdFragment(householdUuid)

        /**
         * Delegates so every screen shares one definition of this global action.
         */
        fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String): NavDirections {
            return DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
        }
    }
}
