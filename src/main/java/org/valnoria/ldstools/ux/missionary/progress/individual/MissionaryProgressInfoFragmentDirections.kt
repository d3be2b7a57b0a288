/*
 * Exposes this fragment's one navigation action by delegating to the global action in
 * DirectoryNavDirections with the same UUIDs. The private constructor leaves only the companion
 * usable.
 */
package org.valnoria.ldstools.ux.missionary.progress.individual

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class MissionaryProgressInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String):
        NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid,
        individualUuid)
  }
}
