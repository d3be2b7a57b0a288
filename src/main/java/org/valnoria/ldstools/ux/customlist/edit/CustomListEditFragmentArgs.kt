/*
 * Moves the single required navigation argument, the list uuid, into and out of a Bundle under the
 * key "listUuid".
 */
package org.valnoria.ldstools.ux.customlist.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomListEditFragmentArgs(
    val listUuid: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("listUuid", this.listUuid)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomListEditFragmentArgs {
            // The class loader is set before reading so values unparcel with this app's classes.
            bundle.classLoader = CustomListEditFragmentArgs::class.java.classLoader
            val __listUuid : String?
            if (bundle.containsKey("listUuid")) {
                __listUuid = bundle.getString("listUuid")
                if (__listUuid == null) {
                    throw IllegalArgumentException("Argument \"listUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listUuid\" is missing and does not have an android:defaultValue")
            }
            return CustomListEditFragmentArgs(__listUuid)
        }
    }
}
