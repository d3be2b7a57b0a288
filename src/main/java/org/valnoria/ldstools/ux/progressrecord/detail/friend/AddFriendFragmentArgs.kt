/*
 * Carries the `recordId` and `isUser` navigation arguments and converts them to and from a
 * `Bundle`. `toBundle` and `fromBundle` must use the same keys, "recordId" and "isUser", or
 * reading back fails.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddFriendFragmentArgs(
    val recordId: String,
    val isUser: Boolean
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recordId", this.recordId)
        result.putBoolean("isUser", this.isUser)
        return result
    }

    companion object {
        @JvmStatic

        @Suppress(
                "CyclomaticComplexMethod",
                "DEPRECATION",
                "LongMethod"
            )
        /**
         * Neither argument has a default. A missing key, or a null `recordId`, throws
         * `IllegalArgumentException` instead of returning an object.
         */
        fun fromBundle(bundle: Bundle): AddFriendFragmentArgs {
            // Set before any value is read from the bundle.
            bundle.setClassLoader(AddFriendFragmentArgs::class.java.classLoader)
            val __recordId : String?
            if (bundle.containsKey("recordId")) {
                __recordId = bundle.getString("recordId")
                if (__recordId == null) {
                    throw IllegalArgumentException("Argument \"recordId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordId\" is missing and does not have an android:defaultValue")
            }
            val __isUser : Boolean
            // Presence is checked first because `getBoolean` returns false for a missing key,
            // which would hide a missing argument.
            if (bundle.containsKey("isUser")) {
                __isUser = bundle.getBoolean("isUser")
            } else {
                throw IllegalArgumentException("Required argument \"isUser\" is missing and does not have an android:defaultValue")
            }
            return AddFriendFragmentArgs(__recordId, __isUser)
        }
    }
}
