/*
 * Holds the tab's navigation arguments. toBundle writes both UUIDs under fixed keys and fromBundle
 * reads them back, so the key strings must match in both methods.
 */
package org.valnoria.ldstools.ux.ministering.tab

import android.os.Bundle
import androidx.navigation.NavArgs

data class MinisteringTabFragmentArgs(
    val householdUuid: String,
    val individualUuid: String? = null,
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("householdUuid", this.householdUuid)
        bundle.putString("individualUuid", this.individualUuid)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinisteringTabFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MinisteringTabFragmentArgs::class.java.classLoader
            val householdUuid: String
            // A missing key and a key mapped to null both throw IllegalArgumentException, each
            // with its own message.
            if (bundle.containsKey("householdUuid")) {
                householdUuid = bundle.getString("householdUuid")?:
                        throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            // Optional: an absent key gives null, and so does a null value written by toBundle.
            val individualUuid = bundle.takeIf { it.containsKey("individualUuid") }?.getString("individualUuid")
            return MinisteringTabFragmentArgs(householdUuid, individualUuid)
        }
    }
}
