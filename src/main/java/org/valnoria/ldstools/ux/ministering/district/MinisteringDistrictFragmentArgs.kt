/*
 * Carries the three navigation arguments for the ministering district screen and converts them to
 * and from an Android Bundle under the keys "unitNumber", "type" and "districtUuid". toBundle
 * writes each value and picks putParcelable or putSerializable for the type by checking at runtime
 * which interface MinisteringType implements. fromBundle reads the values back under the same keys
 * and throws IllegalArgumentException when a key is absent or holds null. The keys must stay in
 * step with the names the view model reads from its saved state.
 */
package org.valnoria.ldstools.ux.ministering.district

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.ministering.MinisteringType

data class MinisteringDistrictFragmentArgs(
    val unitNumber: Long,
    val type: MinisteringType,
    val districtUuid: String,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // The check runs on the class, not on the value. A Kotlin enum is Serializable, so an enum
        // type would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when the type implements neither interface. The message names Enum
            // because enums count as Serializable.
            throw UnsupportedOperationException(MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("districtUuid", this.districtUuid)
        return result
    }

    companion object {

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): MinisteringDistrictFragmentArgs {
            // The bundle's class loader is set before any reads so that a stored Parcelable type
            // can be unparcelled with this app's classes.
            bundle.classLoader = MinisteringDistrictFragmentArgs::class.java.classLoader
            val unitNumber: Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("unitNumber")) {
                unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val type: MinisteringType?
            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(MinisteringType::class.java) && !Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
                    throw UnsupportedOperationException(MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns whatever object is stored under the key. The cast throws
                // ClassCastException if that object is some other type, and a stored null is
                // caught by the check below.
                type = bundle.get("type") as MinisteringType?
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val districtUuid: String?
            if (bundle.containsKey("districtUuid")) {
                districtUuid = bundle.getString("districtUuid")
                // A key that is present but holds null passes containsKey, so this second check is
                // still needed.
                if (districtUuid == null) {
                    throw IllegalArgumentException("Argument \"districtUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"districtUuid\" is missing and does not have an android:defaultValue")
            }
            return MinisteringDistrictFragmentArgs(unitNumber, type, districtUuid)
        }
    }
}
