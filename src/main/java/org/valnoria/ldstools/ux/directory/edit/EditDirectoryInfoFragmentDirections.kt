/*
 * Exposes the global custom-lists selection action to the edit screen by delegating to
 * DirectoryNavDirections with the same two uuids. The class itself cannot be created.
 */
package org.valnoria.ldstools.ux.directory.edit

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

@Suppress("UNUSED")
class EditDirectoryInfoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String): NavDirections {
            return DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
        }
    }
}
