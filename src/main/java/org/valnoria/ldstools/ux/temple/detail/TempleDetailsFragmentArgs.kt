/*
 * Carries the two navigation arguments for the temple details screen, packing them into a Bundle
 * with toBundle and rebuilding them with fromBundle under the same "templeId" and "src" keys, so
 * the key strings must stay identical in both methods.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class TempleDetailsFragmentArgs(
  val templeId: Long,
  val src: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("templeId", this.templeId)
        result.putString("src", this.src)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TempleDetailsFragmentArgs {
            bundle.classLoader = TempleDetailsFragmentArgs::class.java.classLoader
            val __templeId : Long
            if (bundle.containsKey("templeId")) {
                __templeId = bundle.getLong("templeId")
            } else {
                // templeId is non-null with no default, so a Bundle without it throws here, while
                // an absent src simply becomes null below.
                throw IllegalArgumentException("Required argument \"templeId\" is missing and does not have an android:defaultValue")
            }
            val __src : String?
            if (bundle.containsKey("src")) {
                __src = bundle.getString("src")
            } else {
                __src = null
            }
            return TempleDetailsFragmentArgs(__templeId, __src)
        }
    }
}
