/*
 * Exposes one navigation action by passing both ids unchanged to the global action in
 * DirectoryNavDirections; the private constructor leaves only the companion usable.
 */
package org.valnoria.ldstools.ux.callingsandclasses

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class CallingsAndClassesTabFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCustomListsSelectionFragment(householdUuid: String,
        individualUuid: String): NavDirections =
        DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid,
        individualUuid)
  }
}
