/*
 * Offers one navigation action by forwarding the household and individual identifiers unchanged to
 * DirectoryNavDirections, and the private constructor leaves only the companion function to call.
 */
package org.valnoria.ldstools.ux.photo.crop

import androidx.navigation.NavDirections
import org.valnoria.ldstools.DirectoryNavDirections

class ImageCropFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String): NavDirections =
            DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
    }
}
