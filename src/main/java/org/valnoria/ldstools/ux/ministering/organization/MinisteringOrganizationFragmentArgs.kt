/*
 * Carries the unit number and ministering type passed to the organization screen, converting them
 * to and from a Bundle under the keys "unitNumber" and "type". toBundle stores the type as
 * Parcelable or Serializable, depending on which interface MinisteringType is found to implement
 * at runtime. fromBundle requires both keys, rejects a null type and rebuilds the args, so the key
 * strings must match in both methods.
 */
package org.valnoria.ldstools.ux.ministering.organization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.ministering.MinisteringType

data class MinisteringOrganizationFragmentArgs(
    val unitNumber: Long,
    val type: MinisteringType,
) : NavArgs {
    @Suppress("CanBeVal", "RedundantSuppression")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // Parcelable wins when both interfaces are implemented; implementing neither throws as
        // soon as the bundle is written.
        if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinisteringOrganizationFragmentArgs {
            // Uses this class's loader so the Bundle can unparcel MinisteringType.
            bundle.setClassLoader(MinisteringOrganizationFragmentArgs::class.java.classLoader)
            val __unitNumber: Long
            // getLong would return 0 for a missing key, so presence is checked explicitly.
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
                    // The cast is to a nullable type so that a stored null gets the specific
                    // "non-null" error below; a value of another class throws ClassCastException
                    // instead.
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
            return MinisteringOrganizationFragmentArgs(__unitNumber, __type)
        }
    }
}
