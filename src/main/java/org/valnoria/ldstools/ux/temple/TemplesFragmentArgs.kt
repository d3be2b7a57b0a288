/*
 * Holds the optional src navigation argument and moves it to and from a Bundle under the key
 * "src". toBundle writes the key even when src is null. fromBundle reads it back, so a round trip
 * keeps the value.
 */
package org.valnoria.ldstools.ux.temple

import android.os.Bundle
import androidx.navigation.NavArgs

data class TemplesFragmentArgs(
    val src: String? = null
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("src", this.src)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun fromBundle(bundle: Bundle): TemplesFragmentArgs {
            bundle.classLoader = TemplesFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give a null src.
            val __src : String?
            if (bundle.containsKey("src")) {
                __src = bundle.getString("src")
            } else {
                __src = null
            }
            return TemplesFragmentArgs(
                src = __src
            )
        }
    }
}
