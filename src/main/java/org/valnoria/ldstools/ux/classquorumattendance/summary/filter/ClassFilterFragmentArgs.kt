/*
 * Carries the optional org UUID argument for the class filter screen. toBundle writes it into a
 * Bundle, and fromBundle reads it back under the same "orgUuid" key.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClassFilterFragmentArgs(
    val orgUuid: String? = null
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle() = Bundle().apply {
        putString("orgUuid", this@ClassFilterFragmentArgs.orgUuid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassFilterFragmentArgs {
            bundle.classLoader = ClassFilterFragmentArgs::class.java.classLoader
            // A missing key gives null, the same value as the default.
            val orgUuid = if (bundle.containsKey("orgUuid")) {
                bundle.getString("orgUuid")
            } else {
                null
            }
            return ClassFilterFragmentArgs(orgUuid = orgUuid)
        }
    }
}
