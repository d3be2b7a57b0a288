/*
 * Holds the two boolean dialog arguments and converts them to and from a Bundle under the keys
 * isUser and optOut. toBundle and fromBundle must use the same key strings for the round trip to
 * work.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProgressRecordOptInOutDialogArgs(
    val isUser: Boolean,
    val optOut: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isUser", this.isUser)
        result.putBoolean("optOut", this.optOut)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressRecordOptInOutDialogArgs {
            bundle.classLoader = ProgressRecordOptInOutDialogArgs::class.java.classLoader
            val __isUser : Boolean
            // Both keys are required. containsKey is checked because getBoolean returns false for
            // a missing key, which would silently read as opting in for a non-member.
            if (bundle.containsKey("isUser")) {
                __isUser = bundle.getBoolean("isUser")
            } else {
                throw IllegalArgumentException("Required argument \"isUser\" is missing and does not have an android:defaultValue")
            }
            val __optOut : Boolean
            if (bundle.containsKey("optOut")) {
                __optOut = bundle.getBoolean("optOut")
            } else {
                throw IllegalArgumentException("Required argument \"optOut\" is missing and does not have an android:defaultValue")
            }
            return ProgressRecordOptInOutDialogArgs(__isUser, __optOut)
        }
    }
}
