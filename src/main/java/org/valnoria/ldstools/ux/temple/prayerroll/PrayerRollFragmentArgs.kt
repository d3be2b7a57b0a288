/*
 * Converts the prayer roll screen's one required argument, a temple unit number, to and from a
 * Bundle under the key "templeUnitNumber"; toBundle and fromBundle must keep using the same key.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrayerRollFragmentArgs(
    val templeUnitNumber: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("templeUnitNumber", this.templeUnitNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrayerRollFragmentArgs {
            bundle.classLoader = PrayerRollFragmentArgs::class.java.classLoader
            val __templeUnitNumber : Long
            // containsKey is needed because getLong returns 0 for a missing key, and that 0 would
            // pass for a real unit number.
            if (bundle.containsKey("templeUnitNumber")) {
                __templeUnitNumber = bundle.getLong("templeUnitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"templeUnitNumber\" is missing and does not have an android:defaultValue")
            }
            return PrayerRollFragmentArgs(__templeUnitNumber)
        }
    }
}
