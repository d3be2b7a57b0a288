/*
 * Carries the two screen arguments, a temple id and a photo flag, to and from a Bundle under fixed
 * string keys. toBundle writes both values and fromBundle reads them back, so the keys must match
 * in both directions.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmbeddedTempleDetailsFragmentArgs(
    val templeId: Long,
        val showPhoto: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("templeId", this.templeId)
        __result.putBoolean("showPhoto", this.showPhoto)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmbeddedTempleDetailsFragmentArgs {
            // Points the bundle at this class's loader before any value is read.
            bundle.classLoader = EmbeddedTempleDetailsFragmentArgs::class.java.classLoader
            val __templeId : Long
            // The key is checked with containsKey first, because getLong returns 0 for a missing
            // key and would hide an absent id.
            if (bundle.containsKey("templeId")) {
                __templeId = bundle.getLong("templeId")
            } else {
            throw IllegalArgumentException("Required argument \"templeId\" is missing and does not have an android:defaultValue")
            }
            val __showPhoto : Boolean
            // getBoolean would return false for a missing key, so absence is rejected here rather
            // than read as false.
            if (bundle.containsKey("showPhoto")) {
                __showPhoto = bundle.getBoolean("showPhoto")
            } else {
            throw IllegalArgumentException("Required argument \"showPhoto\" is missing and does not have an android:defaultValue")
            }
            return EmbeddedTempleDetailsFragmentArgs(__templeId, __showPhoto)
        }
    }
}
