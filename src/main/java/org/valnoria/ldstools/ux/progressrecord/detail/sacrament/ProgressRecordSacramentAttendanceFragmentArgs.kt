/*
 * Carries the two navigation arguments for the sacrament attendance screen and converts them to
 * and from a Bundle under the keys "recordId" and "isUser". fromBundle is the strict direction: it
 * throws IllegalArgumentException when either key is absent or when recordId is stored as null,
 * and it never substitutes a default.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ProgressRecordSacramentAttendanceFragmentArgs(
    val recordId: String,
    val isUser: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recordId", this.recordId)
        result.putBoolean("isUser", this.isUser)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressRecordSacramentAttendanceFragmentArgs {
            // Set before any read so that the bundle's contents are unpacked with this class's
            // loader.
            bundle.classLoader = ProgressRecordSacramentAttendanceFragmentArgs::class.java.classLoader
            val __recordId: String?
            if (bundle.containsKey("recordId")) {
                __recordId = bundle.getString("recordId")
                if (__recordId == null) {
                    throw IllegalArgumentException("Argument \"recordId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordId\" is missing and does not have an android:defaultValue")
            }
            val __isUser: Boolean
            // The containsKey check matters because getBoolean returns false for an absent key,
            // which would otherwise make a missing argument look like isUser = false.
            if (bundle.containsKey("isUser")) {
                __isUser = bundle.getBoolean("isUser")
            } else {
                throw IllegalArgumentException("Required argument \"isUser\" is missing and does not have an android:defaultValue")
            }
            return ProgressRecordSacramentAttendanceFragmentArgs(__recordId, __isUser)
        }
    }
}
