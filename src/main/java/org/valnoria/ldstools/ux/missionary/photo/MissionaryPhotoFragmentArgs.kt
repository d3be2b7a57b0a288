/*
 * Holds the one required "url" argument for the missionary photo screen. toBundle writes it under
 * the "url" key and fromBundle reads it back from that same key, so the two functions must keep
 * using the same key or a round trip breaks.
 */
package org.valnoria.ldstools.ux.missionary.photo

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionaryPhotoFragmentArgs(
    val url: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissionaryPhotoFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = MissionaryPhotoFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return MissionaryPhotoFragmentArgs(
                url = __url,
            )
        }
    }
}
