/*
 * Typed arguments for the ward details screen, stored in a Bundle under the unitNumber and
 * unitName keys. Both are required: fromBundle throws IllegalArgumentException when either key is
 * missing or unitName is null. toBundle writes both keys with a non-null name, so its output
 * passes fromBundle.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MapsWardDetailsFragmentArgs(
        val unitNumber: Long,
        val unitName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapsWardDetailsFragmentArgs {
            bundle.setClassLoader(MapsWardDetailsFragmentArgs::class.java.classLoader)
            val __unitNumber : Long
            // The containsKey check matters because getLong returns 0 for a missing key, and 0
            // would otherwise pass as a unit number.
            if (bundle.containsKey("unitNumber")) {
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val __unitName : String?
            if (bundle.containsKey("unitName")) {
                __unitName = bundle.getString("unitName")
                if (__unitName == null) {
                    throw IllegalArgumentException("Argument \"unitName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unitName\" is missing and does not have an android:defaultValue")
            }
            return MapsWardDetailsFragmentArgs(__unitNumber, __unitName)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("unitNumber", this.unitNumber)
        __result.putString("unitName", this.unitName)
        return __result
    }
}
