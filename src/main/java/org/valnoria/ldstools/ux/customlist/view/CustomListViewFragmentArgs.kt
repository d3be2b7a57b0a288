/*
 * Carries the required listUuid navigation argument for the custom list view screen. toBundle
 * writes it into a Bundle and fromBundle reads it back under the same key.
 */
package org.valnoria.ldstools.ux.customlist.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomListViewFragmentArgs(
    val listUuid: String,
) : NavArgs {

    fun toBundle(): Bundle {

        return Bundle().apply {
            putString("listUuid", this@CustomListViewFragmentArgs.listUuid)
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomListViewFragmentArgs {
            bundle.classLoader = CustomListViewFragmentArgs::class.java.classLoader
            val __listUuid : String?
            if (bundle.containsKey("listUuid")) {
                __listUuid = bundle.getString("listUuid")
                if (__listUuid == null) {
                    throw IllegalArgumentException("Argument \"listUuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listUuid\" is missing and does not have an android:defaultValue")
            }
            return CustomListViewFragmentArgs(__listUuid)
        }
    }
}
