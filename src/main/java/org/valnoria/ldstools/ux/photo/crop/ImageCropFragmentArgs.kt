/*
 * Carries the four arguments of the image crop screen (source image, destination for the result,
 * whether the crop is circular, and the photo type) to and from an Android Bundle. toBundle writes
 * each property under a key equal to its name, and fromBundle reads those same keys back, so the
 * two must change together. fromBundle accepts a bundle only when all four keys are present with
 * non-null values and throws otherwise.
 */
package org.valnoria.ldstools.ux.photo.crop

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * All four properties are non-null, so any instance already holds a complete argument set, and
 * data class equality compares all four.
 */
data class ImageCropFragmentArgs(
    val imageUri: Uri,
    val saveUri: Uri,
    val circle: Boolean,
    val photoType: PhotoType,
) : NavArgs {

    /**
     * Each non-boolean value goes through putParcelable when its class implements Parcelable,
     * otherwise putSerializable when it implements Serializable, otherwise an
     * UnsupportedOperationException ends the call; android.net.Uri implements Parcelable, so both
     * Uri values take the first branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle =
        Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                putParcelable("imageUri", this@ImageCropFragmentArgs.imageUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                putSerializable("imageUri", this@ImageCropFragmentArgs.imageUri as Serializable)
            } else {
                throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                putParcelable("saveUri", this@ImageCropFragmentArgs.saveUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                putSerializable("saveUri", this@ImageCropFragmentArgs.saveUri as Serializable)
            } else {
                throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("circle", this@ImageCropFragmentArgs.circle)
            // Which branch PhotoType takes depends only on which of the two interfaces that type
            // implements; fromBundle reads it back with a plain get, which handles either form.
            if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java)) {
                putParcelable("photoType", this@ImageCropFragmentArgs.photoType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhotoType::class.java)) {
                putSerializable("photoType", this@ImageCropFragmentArgs.photoType as Serializable)
            } else {
                throw UnsupportedOperationException(PhotoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageCropFragmentArgs {
            // The class loader is set before any value is read so the bundle can rebuild app
            // classes such as PhotoType when it unparcels its contents.
            bundle.classLoader = ImageCropFragmentArgs::class.java.classLoader
            val __imageUri: Uri?
            if (bundle.containsKey("imageUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(
                        Uri::class.java
                    )
                ) {
                    // The cast throws ClassCastException if the key holds a value of another type,
                    // for example a String stored under imageUri.
                    __imageUri = bundle.get("imageUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from a
                // missing key; a bundle built with putParcelable("imageUri", null) fails at this
                // check rather than in the else branch.
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
            val __saveUri: Uri?
            if (bundle.containsKey("saveUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(
                        Uri::class.java
                    )
                ) {
                    __saveUri = bundle.get("saveUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__saveUri == null) {
                    throw IllegalArgumentException("Argument \"saveUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"saveUri\" is missing and does not have an android:defaultValue")
            }
            val __circle: Boolean
            if (bundle.containsKey("circle")) {
                // Presence is checked first because getBoolean returns false for an absent key, so
                // without the check a missing flag would silently read as false.
                __circle = bundle.getBoolean("circle")
            } else {
                throw IllegalArgumentException("Required argument \"circle\" is missing and does not have an android:defaultValue")
            }
            val __photoType: PhotoType?
            if (bundle.containsKey("photoType")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoType::class.java) || Serializable::class.java.isAssignableFrom(
                        PhotoType::class.java
                    )
                ) {
                    __photoType = bundle.get("photoType") as PhotoType?
                } else {
                    throw UnsupportedOperationException(PhotoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__photoType == null) {
                    throw IllegalArgumentException("Argument \"photoType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoType\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means every value was found and is non-null, so the smart-cast
            // locals satisfy the non-null constructor parameters.
            return ImageCropFragmentArgs(__imageUri, __saveUri, __circle, __photoType)
        }
    }
}
