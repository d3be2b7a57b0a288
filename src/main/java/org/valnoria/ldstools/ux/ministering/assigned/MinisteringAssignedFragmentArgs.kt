/*
 * Carries two navigation arguments, a unit number and a MinisteringType, to and from a Bundle.
 * toBundle writes them under the keys "unitNumber" and "type", and fromBundle reads the same keys
 * back, so both must use identical keys for a round trip to work. Both arguments are required:
 * fromBundle throws IllegalArgumentException when either is missing or the type is null.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.ministering.MinisteringType

data class MinisteringAssignedFragmentArgs(
    val unitNumber: Long,
    val type: org.valnoria.ldstools.model.data.ministering.MinisteringType
 ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // Reflection on MinisteringType's class, not on the value, picks the branch. An enum
        // implements Serializable, so it takes the second branch unless it also implements
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(org.valnoria.ldstools.model.data.ministering.MinisteringType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(org.valnoria.ldstools.model.data.ministering.MinisteringType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(org.valnoria.ldstools.model.data.ministering.MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinisteringAssignedFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own MinisteringType
            // class when it reads the "type" entry.
            bundle.setClassLoader(MinisteringAssignedFragmentArgs::class.java.classLoader)
            val __unitNumber : Long
            if (bundle.containsKey("unitNumber")) {
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val __type : org.valnoria.ldstools.model.data.ministering.MinisteringType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(org.valnoria.ldstools.model.data.ministering.MinisteringType::class.java) || Serializable::class.java.isAssignableFrom(org.valnoria.ldstools.model.data.ministering.MinisteringType::class.java)) {
                    // The untyped get is cast to the nullable type, so a stored null passes the
                    // cast and is rejected by the check below.
                    __type = bundle.get("type") as org.valnoria.ldstools.model.data.ministering.MinisteringType?
                } else {
                    throw UnsupportedOperationException(org.valnoria.ldstools.model.data.ministering.MinisteringType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return MinisteringAssignedFragmentArgs(__unitNumber, __type)
        }
    }
 }
