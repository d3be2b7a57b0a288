/*
 * Carries the two navigation arguments of the unassigned ministering screen, a unit number and a
 * MinisteringType, and converts them to and from a Bundle under the keys "unitNumber" and "type".
 * toBundle stores the type as Parcelable or as Serializable, depending on which interface the
 * class implements at runtime. fromBundle reads both values back and throws
 * IllegalArgumentException if either is missing or the type is null.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.ministering.MinisteringType

data class MinisteringUnassignedFragmentArgs(
    val unitNumber: Long,
    val type: MinisteringType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(MinisteringType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinisteringUnassignedFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable type can
            // be resolved.
            bundle.classLoader = MinisteringUnassignedFragmentArgs::class.java.classLoader
            val __unitNumber : Long
            if (bundle.containsKey("unitNumber")) {
                // The containsKey check matters because getLong returns 0 for an absent key, which
                // could not be told apart from a real unit number of 0.
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val __type : MinisteringType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java) ||
                    Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
                    // bundle.get returns an untyped value; a stored value of another class would
                    // make this cast throw ClassCastException.
                    __type = bundle.get("type") as MinisteringType?
                } else {
                    throw UnsupportedOperationException(MinisteringType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key can be present with a null value, so presence alone does not satisfy the
                // non-null property.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return MinisteringUnassignedFragmentArgs(__unitNumber, __type)
        }
    }
}
