/*
 * Builds navigation directions out of the image preview screen. There are two: one to the crop
 * screen carrying two URIs, a circle flag and a photo type, and one global action handed on to
 * DirectoryNavDirections. The private data class only keeps the four values and builds a Bundle
 * each time arguments is read. Callers reach it only through the companion factory, which returns
 * it typed as NavDirections.
 */
package org.valnoria.ldstools.ux.photo

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.DirectoryNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * The private constructor means no instances can be made, so every action is reached through the
 * companion object.
 */
public class ImagePreviewFragmentDirections private constructor() {
  private data class ActionToImageCropFragment(
    public val imageUri: Uri,
    public val saveUri: Uri,
    public val circle: Boolean,
    public val photoType: PhotoType
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_to_imageCropFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the value. Uri implements Parcelable on
        // Android, so the Parcelable branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          // These key strings must match the names the crop screen reads its arguments under.
          result.putParcelable("imageUri", this.imageUri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("imageUri", this.imageUri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("saveUri", this.saveUri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("saveUri", this.saveUri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A Boolean goes into the Bundle directly, so it needs no type check.
        result.putBoolean("circle", this.circle)
        // Which branch runs depends on what PhotoType implements. If it is neither Parcelable nor
        // Serializable, the exception is thrown when arguments is read during navigation, not when
        // the action is created.
        if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java)) {
          result.putParcelable("photoType", this.photoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoType::class.java)) {
          result.putSerializable("photoType", this.photoType as Serializable)
        } else {
          throw UnsupportedOperationException(PhotoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToImageCropFragment(
      imageUri: Uri,
      saveUri: Uri,
      circle: Boolean,
      photoType: PhotoType,
    ): NavDirections = ActionToImageCropFragment(imageUri, saveUri, circle, photoType)

    /**
     * Forwards both UUID strings unchanged, so the global action can also be reached through this
     * screen's directions.
     */
    public fun actionGlobalCustomListsSelectionFragment(householdUuid: String, individualUuid: String): NavDirections =
        DirectoryNavDirections.actionGlobalCustomListsSelectionFragment(householdUuid, individualUuid)
  }
}
