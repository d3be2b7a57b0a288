/*
 * Carries the four required navigation arguments for the district list screen and converts them to
 * and from an Android Bundle. toBundle writes each field under a key equal to its property name.
 * For the two object types it picks putParcelable or putSerializable by checking at runtime which
 * interface each class implements. fromBundle reads the same keys back and throws
 * IllegalArgumentException for any missing key or null value, so the key strings in both methods
 * must stay identical for a round trip to work.
 */
package org.valnoria.ldstools.ux.ministering.district.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage

data class MinisteringDistrictListFragmentArgs(
    val unitNumber: Long,
    val type: MinisteringType,
    val districtUuid: String,
    val page: DistrictPage,
) : NavArgs {
    @Suppress("CanBeVal", "RedundantSuppression")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither fails here when the bundle is written rather
        // than later when it is read.
        if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("districtUuid", this.districtUuid)
        if (Parcelable::class.java.isAssignableFrom(DistrictPage::class.java)) {
            result.putParcelable("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DistrictPage::class.java)) {
            result.putSerializable("page", this.page as Serializable)
        } else {
            throw UnsupportedOperationException(DistrictPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinisteringDistrictListFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unparcel app classes such as
            // MinisteringType and DistrictPage; with the default loader those classes may not be
            // found.
            bundle.setClassLoader(MinisteringDistrictListFragmentArgs::class.java.classLoader)
            val __unitNumber: Long
            // containsKey is checked first because getLong returns 0 for an absent key, which
            // could not be told apart from a real unit number of 0.
            if (bundle.containsKey("unitNumber")) {
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val __type: MinisteringType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java) || Serializable::class.java.isAssignableFrom(
                        MinisteringType::class.java
                    )
                ) {
                    // The stored value comes back untyped and is cast to a nullable type, so an
                    // entry stored as null reaches the explicit null check below. A value of
                    // another class would throw ClassCastException here.
                    __type = bundle.get("type") as MinisteringType?
                } else {
                    throw UnsupportedOperationException(MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __districtUuid: String?
            if (bundle.containsKey("districtUuid")) {
                // getString returns null both for an absent key and for a stored null, so the
                // outer containsKey branch is what separates the "missing" error from the "null"
                // error.
                __districtUuid = bundle.getString("districtUuid")
                if (__districtUuid == null) {
                    throw IllegalArgumentException("Argument \"districtUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"districtUuid\" is missing and does not have an android:defaultValue")
            }
            val __page: DistrictPage?
            if (bundle.containsKey("page")) {
                if (Parcelable::class.java.isAssignableFrom(DistrictPage::class.java) || Serializable::class.java.isAssignableFrom(
                        DistrictPage::class.java
                    )
                ) {
                    __page = bundle.get("page") as DistrictPage?
                } else {
                    throw UnsupportedOperationException(DistrictPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            // Every local has passed its null check by this point, so the nullable locals
            // smart-cast to the constructor's non-null parameters.
            return MinisteringDistrictListFragmentArgs(__unitNumber, __type, __districtUuid, __page)
        }
    }
}
