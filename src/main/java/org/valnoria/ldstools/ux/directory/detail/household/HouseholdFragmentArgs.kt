/*
 * Carries the household id handed to the household screen by the navigation component. toBundle
 * writes it under the key "householdUuid", and fromBundle reads it back. fromBundle rejects a
 * bundle that lacks that key or holds null under it.
 */
package org.valnoria.ldstools.ux.directory.detail.household

import android.os.Bundle
import androidx.navigation.NavArgs

data class HouseholdFragmentArgs(
    val householdUuid: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HouseholdFragmentArgs {
            // Uses this class's loader so the bundle's values unmarshal with the app's classes.
            bundle.classLoader = HouseholdFragmentArgs::class.java.classLoader
            val __householdUuid : String?
            if (bundle.containsKey("householdUuid")) {
                __householdUuid = bundle.getString("householdUuid")
                // A present key holding null fails with its own message, apart from a missing key,
                // so the two cases can be told apart.
                if (__householdUuid == null) {
                    throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            return HouseholdFragmentArgs(__householdUuid)
        }
    }
}
