/*
 * Builds the navigation action from the custom list view to the custom list edit screen, pairing
 * that action id with a Bundle that carries the list's uuid.
 */
package org.valnoria.ldstools.ux.customlist.view

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

/**
 * The private constructor leaves the companion factory as the only way to get directions.
 */
class CustomListViewFragmentDirections private constructor() {

    private data class ActionToCustomListEditFragment(
        val listUuid: String,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_to_customListEditFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // A new Bundle is built on each read of arguments, with the uuid under the key
                    // "listUuid".
                    putString("listUuid", this@ActionToCustomListEditFragment.listUuid)
                }
            }
    }

    companion object {

        fun actionToCustomListEditFragment(
            listUuid: String,
        ) : NavDirections =
            ActionToCustomListEditFragment(listUuid)
    }
}
