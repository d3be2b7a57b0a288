/*
 * Carries the household and individual ids for the membership tab and turns them into a `Bundle`
 * and back again. `toBundle` writes each id under its own name. `fromBundle` reads both ids back
 * and throws `IllegalArgumentException` if either key is absent or holds null, so a built instance
 * always has two non-null strings.
 */
package org.valnoria.ldstools.ux.membershipinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class MembershipInfoTabFragmentArgs(
    val householdUuid: String,
    val individualUuid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        result.putString("individualUuid", this.individualUuid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipInfoTabFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = MembershipInfoTabFragmentArgs::class.java.classLoader
            val __householdUuid : String?
            if (bundle.containsKey("householdUuid")) {
                __householdUuid = bundle.getString("householdUuid")
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__householdUuid == null) {
                    throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            val __individualUuid : String?
            if (bundle.containsKey("individualUuid")) {
                __individualUuid = bundle.getString("individualUuid")
                if (__individualUuid == null) {
                    throw IllegalArgumentException("Argument \"individualUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"individualUuid\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed their null checks by this point.
            return MembershipInfoTabFragmentArgs(__householdUuid, __individualUuid)
        }
    }
}
