/*
 * Carries the household and individual uuids that the custom-list selection screen needs, and
 * converts them to and from a Bundle under the keys householdUuid and individualUuid. fromBundle
 * reverses toBundle. It throws IllegalArgumentException when either key is missing or maps to
 * null, so no args object is ever built with an absent id.
 */
package org.valnoria.ldstools.ux.customlist.selection

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomListSelectionFragmentArgs(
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
        fun fromBundle(bundle: Bundle): CustomListSelectionFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = CustomListSelectionFragmentArgs::class.java.classLoader
            val __householdUuid : String?
            if (bundle.containsKey("householdUuid")) {
                __householdUuid = bundle.getString("householdUuid")
                // containsKey alone is not enough, because a key stored with a null value exists
                // but reads back as null. For example, putString("householdUuid", null) reaches
                // this throw, not the missing-key one.
                if (__householdUuid == null) {
                    throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            // This key is checked only after householdUuid has passed, so a bundle missing both
            // keys reports householdUuid.
            val __individualUuid : String?
            if (bundle.containsKey("individualUuid")) {
                __individualUuid = bundle.getString("individualUuid")
                if (__individualUuid == null) {
                    throw IllegalArgumentException("Argument \"individualUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"individualUuid\" is missing and does not have an android:defaultValue")
            }
            return CustomListSelectionFragmentArgs(__householdUuid, __individualUuid)
        }
    }
}
