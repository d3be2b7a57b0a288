/*
 * Builds the navigation actions used from the household screen. Each companion factory wraps its
 * arguments in a private data class. That class pairs an action id from R with an arguments getter
 * that packs the fields into a new Bundle, keyed by field name. The custom-lists action is handed
 * off to DirectoryNavDirections instead. Because the action classes are data classes, two actions
 * built with equal arguments compare equal.
 */
package org.valnoria.ldstools.ux.directory.detail.household

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.DirectoryNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * The private constructor means callers can only reach the companion factories, never an instance
 * of this class.
 */
class HouseholdFragmentDirections private constructor() {
  private data class ActionToImagePreviewFragment(
    val householdUuid: String,
    val individualUuid: String? = null,
    val unitNumber: Long,
    val photoType: PhotoType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_imagePreviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        // A null individualUuid is still written, so the receiving screen finds the key present
        // with a null value, not missing.
        result.putString("individualUuid", this.individualUuid)
        result.putLong("unitNumber", this.unitNumber)
        // PhotoType's kind is checked each time the bundle is built, and Parcelable is tried
        // before Serializable. An enum type takes the Serializable branch, since Java enums
        // implement Serializable. A type that is neither throws when arguments is read, not when
        // the action is created.
        if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java)) {
          result.putParcelable("photoType", this.photoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoType::class.java)) {
          result.putSerializable("photoType", this.photoType as Serializable)
        } else {
          throw UnsupportedOperationException(PhotoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToEditDirectoryInfoFragment(
    val householdUuid: String,
    val individualUuid: String? = null,
    val unitNumber: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_editDirectoryInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        result.putString("individualUuid", this.individualUuid)
        // The same three keys as the image-preview action, minus photoType, so both targets can
        // read the household, individual and unit number alike.
        result.putLong("unitNumber", this.unitNumber)
        return result
      }
  }

  companion object {
    fun actionToImagePreviewFragment(
      householdUuid: String,
      individualUuid: String? = null,
      unitNumber: Long,
      photoType: PhotoType
    ): NavDirections = ActionToImagePreviewFragment(householdUuid, individualUuid, unitNumber, photoType)

    fun actionToEditDirectoryInfoFragment(
      householdUuid: String,
      individualUuid: String? = null,
      unitNumber: Long
    ): NavDirections = ActionToEditDirectoryInfoFragment(householdUuid, individualUuid, unitNumber)

    /**
     * Unlike the other factories, individualUuid is required here, and both the action id and the
     * bundle come from the shared DirectoryNavDirections.
     */
    fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String):
        NavDirections = DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
  }
}
