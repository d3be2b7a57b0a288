/*
 * Carries this screen's two navigation arguments and converts them to and from a Bundle under the
 * keys "recordId" and "isUser". fromBundle accepts only bundles holding both keys. A missing key
 * or a null recordId throws IllegalArgumentException.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdatePrinciplesFragmentArgs(
    val recordId: String,
    val isUser: Boolean
) : NavArgs {
    @Suppress("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recordId", this.recordId)
        result.putBoolean("isUser", this.isUser)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): UpdatePrinciplesFragmentArgs {
            bundle.classLoader = UpdatePrinciplesFragmentArgs::class.java.classLoader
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
            // getBoolean alone would quietly return false for an absent key, so checking the key
            // first makes a missing flag throw instead.
            if (bundle.containsKey("isUser")) {
                __isUser = bundle.getBoolean("isUser")
            } else {
                throw IllegalArgumentException("Required argument \"isUser\" is missing and does not have an android:defaultValue")
            }
            return UpdatePrinciplesFragmentArgs(__recordId!!, __isUser!!)
        }
    }
}
