/*
 * Builds the NavDirections that lead away from the individual screen, each one pairing a
 * navigation action id with an argument Bundle. The two private data classes can only be created
 * through the companion functions. The global custom-lists action is handed off to
 * DirectoryNavDirections. Each arguments read builds a new Bundle, so any serialization error for
 * photoType shows up when navigation reads the arguments, not when the direction is created.
 */
package org.valnoria.ldstools.ux.directory.detail.individual

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.DirectoryNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * The private constructor means the class is never instantiated and is used only through its
 * companion.
 */
public class IndividualFragmentDirections private constructor() {
  private data class ActionToImagePreviewFragment(
    public val householdUuid: String,
    public val individualUuid: String?,
    public val unitNumber: Long,
    public val photoType: PhotoType
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_to_imagePreviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        // A null individualUuid, which is the factory default, is still written under its key as a
        // null string.
        result.putString("individualUuid", this.individualUuid)
        result.putLong("unitNumber", this.unitNumber)
        // Parcelable is checked before Serializable. An enum implements java.io.Serializable, so
        // an enum PhotoType goes through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java)) {
          result.putParcelable("photoType", this.photoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoType::class.java)) {
          result.putSerializable("photoType", this.photoType as Serializable)
        } else {
          // This branch is reached only when PhotoType implements neither interface.
          throw UnsupportedOperationException(PhotoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToEditDirectoryInfoFragment(
    public val householdUuid: String,
    public val individualUuid: String?,
    public val unitNumber: Long
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_to_editDirectoryInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        result.putString("individualUuid", this.individualUuid)
        result.putLong("unitNumber", this.unitNumber)
        return result
      }
  }

  public companion object {
    /**
     * The default null for individualUuid lets callers leave out the individual for a
     * household-level target; the default sits before required parameters, so callers have to use
     * named arguments to skip it.
     */
    public fun actionToImagePreviewFragment(
      householdUuid: String,
      individualUuid: String? = null,
      unitNumber: Long,
      photoType: PhotoType
    ): NavDirections = ActionToImagePreviewFragment(householdUuid, individualUuid, unitNumber,
        photoType)

    public fun actionToEditDirectoryInfoFragment(
      householdUuid: String,
      individualUuid: String? = null,
      unitNumber: Long
    ): NavDirections = ActionToEditDirectoryInfoFragment(householdUuid, individualUuid, unitNumber)

    /**
     * Unlike the other two factories, this one needs a non-null individualUuid.
     */
    public fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String):
        NavDirections =
        DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
  }
}
