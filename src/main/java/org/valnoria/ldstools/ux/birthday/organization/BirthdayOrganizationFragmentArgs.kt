/*
 * Holds three required string navigation arguments and converts them to and from a Bundle, using
 * keys that match the property names. toBundle writes all three values. fromBundle reads them back
 * and throws IllegalArgumentException if any key is absent or holds null, so a round trip gives
 * back an equal data class instance.
 */
package org.valnoria.ldstools.ux.birthday.organization

import android.os.Bundle
import androidx.navigation.NavArgs

data class BirthdayOrganizationFragmentArgs(
    val orgName: String,
    val orgType: String,
    val orgUuid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orgName", this.orgName)
        result.putString("orgType", this.orgType)
        result.putString("orgUuid", this.orgUuid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BirthdayOrganizationFragmentArgs {
            // Points the bundle at this class's loader before any values are read from it.
            bundle.classLoader = BirthdayOrganizationFragmentArgs::class.java.classLoader
            val __orgName : String?
            if (bundle.containsKey("orgName")) {
                __orgName = bundle.getString("orgName")
                if (__orgName == null) {
                    throw IllegalArgumentException("Argument \"orgName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orgName\" is missing and does not have an android:defaultValue")
            }
            val __orgType : String?
            if (bundle.containsKey("orgType")) {
                __orgType = bundle.getString("orgType")
                if (__orgType == null) {
                    throw IllegalArgumentException("Argument \"orgType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orgType\" is missing and does not have an android:defaultValue")
            }
            val __orgUuid : String?
            if (bundle.containsKey("orgUuid")) {
                __orgUuid = bundle.getString("orgUuid")
                if (__orgUuid == null) {
                    throw IllegalArgumentException("Argument \"orgUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orgUuid\" is missing and does not have an android:defaultValue")
            }
            // All three values are known to be non-null here, because every null or absent case
            // has already thrown.
            return BirthdayOrganizationFragmentArgs(__orgName, __orgType, __orgUuid)
        }
    }
}
