/*
 * Carries a required household uuid and an optional individual uuid to the fragment through a
 * Bundle. toBundle writes both keys, and fromBundle reads them back while enforcing that the
 * household uuid is present.
 */
package org.valnoria.ldstools.ux.directory.detail.household.members

import android.os.Bundle
import androidx.navigation.NavArgs

data class HouseholdMembersFragmentArgs(val householdUuid: String, val individualUuid: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("householdUuid", this@HouseholdMembersFragmentArgs.householdUuid)
        putString("individualUuid", this@HouseholdMembersFragmentArgs.individualUuid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HouseholdMembersFragmentArgs {
            val __householdUuid: String?
            bundle.classLoader = HouseholdMembersFragmentArgs::class.java.classLoader
            // Both a missing key and a key stored with a null value throw, so a Bundle built by
            // toBundle always passes this check.
            if (bundle.containsKey("householdUuid")) {
                __householdUuid = bundle.getString("householdUuid")
                if (__householdUuid == null) {
                    throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            return HouseholdMembersFragmentArgs(
                householdUuid = __householdUuid,
                individualUuid = if (bundle.containsKey("individualUuid")) bundle.getString("individualUuid") else null
            )
        }
    }
}
