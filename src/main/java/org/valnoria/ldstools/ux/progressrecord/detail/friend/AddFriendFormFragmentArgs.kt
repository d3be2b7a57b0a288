/*
 * Carries the add-friend form's two string arguments through navigation as a Bundle. toBundle
 * writes both values under fixed keys, and fromBundle reads them back under the same keys.
 * fromBundle throws IllegalArgumentException when either key is absent or holds null, so any
 * instance it returns has two non-null strings.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddFriendFormFragmentArgs(
    val recordId: String,
    val name: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recordId", this.recordId)
        result.putString("name", this.name)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFriendFormFragmentArgs {
            // The class loader is set before any lookup, so values in the bundle unparcel with
            // this class's loader.
            bundle.classLoader = AddFriendFormFragmentArgs::class.java.classLoader
            val __recordId : String?
            if (bundle.containsKey("recordId")) {
                __recordId = bundle.getString("recordId")
                // containsKey is checked first because getString returns null both for a missing
                // key and for a stored null, and each case gets its own message.
                if (__recordId == null) {
                    throw IllegalArgumentException("Argument \"recordId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordId\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            return AddFriendFormFragmentArgs(__recordId, __name)
        }
    }
}
