/*
 * Lets the photo preview screen use the directory-wide global action, passing both UUID strings
 * unchanged to DirectoryNavDirections; the class itself cannot be instantiated.
 */
package org.valnoria.ldstools.ux.photo

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

public class PhotoPreviewFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String):
        NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid,
        individualUuid)
  }
}
