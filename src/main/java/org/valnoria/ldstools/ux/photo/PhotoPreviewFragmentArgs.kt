/*
 * Holds the photo preview screen's one required argument, the photo type, and converts it to and
 * from a Bundle under the key "photoType". toBundle and fromBundle must use the same key for a
 * round trip to work. fromBundle rejects a missing key or a null value with
 * IllegalArgumentException, and a PhotoType that is neither Parcelable nor Serializable with
 * UnsupportedOperationException.
 */
package org.valnoria.ldstools.ux.photo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.photo.PhotoType

data class PhotoPreviewFragmentArgs(
    val photoType: PhotoType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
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
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoPreviewFragmentArgs {
            // Setting the class loader lets the stored Parcelable or Serializable value be
            // resolved with this class's loader when it is read back.
            bundle.classLoader = PhotoPreviewFragmentArgs::class.java.classLoader
            val __photoType : PhotoType?
            if (bundle.containsKey("photoType")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoType::class.java)) {
                    // Bundle.get returns an untyped value; a value stored under this key with
                    // another type fails this cast with ClassCastException.
                    __photoType = bundle.get("photoType") as PhotoType?
                } else {
                    throw UnsupportedOperationException(PhotoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing one.
                if (__photoType == null) {
                    throw IllegalArgumentException("Argument \"photoType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoType\" is missing and does not have an android:defaultValue")
            }
            return PhotoPreviewFragmentArgs(__photoType)
        }
    }
}
