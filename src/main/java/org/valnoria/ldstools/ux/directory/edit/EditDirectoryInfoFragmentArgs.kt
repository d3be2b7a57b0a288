/*
 * Carries the edit screen's navigation arguments. `toBundle` writes them under fixed keys and
 * `fromBundle` reads them back. `fromBundle` rejects a missing or null householdUuid and a missing
 * unitNumber, and it treats individualUuid as optional. For example, a Bundle holding
 * householdUuid "h" and unitNumber 12, with no individualUuid, yields (h, null, 12).
 */
package org.valnoria.ldstools.ux.directory.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditDirectoryInfoFragmentArgs(
    val householdUuid: String,
    val individualUuid: String? = null,
    val unitNumber: Long,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("householdUuid", this.householdUuid)
        // A null individualUuid is still written, so the key exists with a null value, and
        // `fromBundle` reads it back as null.
        result.putString("individualUuid", this.individualUuid)
        result.putLong("unitNumber", this.unitNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDirectoryInfoFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = EditDirectoryInfoFragmentArgs::class.java.classLoader
            val __householdUuid: String?
            if (bundle.containsKey("householdUuid")) {
                __householdUuid = bundle.getString("householdUuid")
                // A key that is present but holds null is rejected just like a missing key.
                if (__householdUuid == null) {
                    throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            val __individualUuid: String?
            if (bundle.containsKey("individualUuid")) {
                __individualUuid = bundle.getString("individualUuid")
            } else {
                // An absent key gives null, matching the constructor default.
                __individualUuid = null
            }
            val __unitNumber: Long
            if (bundle.containsKey("unitNumber")) {
                // Reached only when the key exists, so `getLong`'s fallback of 0 is not used for a
                // missing key.
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            return EditDirectoryInfoFragmentArgs(__householdUuid, __individualUuid, __unitNumber)
        }
    }
}
