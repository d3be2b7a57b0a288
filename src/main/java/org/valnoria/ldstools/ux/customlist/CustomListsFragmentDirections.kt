/*
 * Builds the navigation actions from the custom lists screen to the view and edit screens for one
 * list, each action carrying that list's uuid.
 */
package org.valnoria.ldstools.ux.customlist

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class CustomListsFragmentDirections private constructor() {

    companion object {
        fun actionToCustomListViewFragment(listUuid: String): NavDirections =
            ActionToCustomListViewFragment(listUuid = listUuid)

        fun actionToCustomListEditFragment(listUuid: String): NavDirections =
            ActionToCustomListEditFragment(listUuid = listUuid)
    }

    /**
     * Kept private so callers only see NavDirections. As a data class, two actions with the same
     * listUuid are equal.
     */
    private data class ActionToCustomListViewFragment(val listUuid: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_customListViewFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and the listUuid key must match the
                // argument name the destination reads.
                return Bundle().apply {
                    this.putString("listUuid", this@ActionToCustomListViewFragment.listUuid)
                }
            }
    }

    private data class ActionToCustomListEditFragment(val listUuid: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_customListEditFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    this.putString("listUuid", this@ActionToCustomListEditFragment.listUuid)
                }
            }
    }
}
