/*
 * Carries the image preview screen's navigation arguments and converts them to and from a Bundle
 * under the keys householdUuid, individualUuid, unitNumber and photoType. toBundle writes each
 * field. fromBundle reads them back and throws IllegalArgumentException when a required key is
 * absent or a non-null value is null. Only individualUuid may be missing, in which case it becomes
 * null.
 */
package org.valnoria.ldstools.ux.photo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.photo.PhotoType

data class ImagePreviewFragmentArgs(
  val householdUuid: String,
  val individualUuid: String? = null,
  val unitNumber: Long,
  val photoType: PhotoType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("householdUuid", this.householdUuid)
    result.putString("individualUuid", this.individualUuid)
    result.putLong("unitNumber", this.unitNumber)
    // PhotoType is stored through whichever of Parcelable or Serializable it implements, checked
    // at runtime. If it implements neither, UnsupportedOperationException is thrown before the
    // Bundle is returned.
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

  companion object {
    /**
     * Static for Java callers; the checks run in field order, so a Bundle missing both
     * householdUuid and unitNumber reports householdUuid first.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
      // The class's own loader is set so a Parcelable or Serializable photoType can be resolved
      // when the Bundle is unpacked.
      bundle.setClassLoader(ImagePreviewFragmentArgs::class.java.classLoader)
      val __householdUuid : String?
      if (bundle.containsKey("householdUuid")) {
        __householdUuid = bundle.getString("householdUuid")
        if (__householdUuid == null) {
          throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
      }
      val __individualUuid : String?
      if (bundle.containsKey("individualUuid")) {
        // A key present with a null value yields null here, the same as a missing key.
        __individualUuid = bundle.getString("individualUuid")
      } else {
        __individualUuid = null
      }
      val __unitNumber : Long
      if (bundle.containsKey("unitNumber")) {
        // getLong is read only after containsKey succeeds, so a real 0 is kept while an absent key
        // throws instead of defaulting to 0.
        __unitNumber = bundle.getLong("unitNumber")
      } else {
        throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
      }
      val __photoType : PhotoType?
      if (bundle.containsKey("photoType")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoType::class.java)) {
          // The untyped value is cast to PhotoType; the null check below rejects a stored null.
          __photoType = bundle.get("photoType") as PhotoType?
        } else {
          throw UnsupportedOperationException(PhotoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photoType == null) {
          throw IllegalArgumentException("Argument \"photoType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoType\" is missing and does not have an android:defaultValue")
      }
      return ImagePreviewFragmentArgs(__householdUuid, __individualUuid, __unitNumber, __photoType)
    }
  }
}
