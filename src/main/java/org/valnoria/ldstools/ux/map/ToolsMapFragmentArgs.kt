/*
 * Holds the map screen's four navigation arguments as an immutable value and converts them to and
 * from an Android Bundle under fixed string keys. toBundle writes every field, and fromBundle
 * reads each key only if it is present, falling back to the constructor's own defaults. A round
 * trip therefore gives back an equal object, and an empty Bundle yields null title and subtitle,
 * unitNumber 0 and closeOnDetailsClick false.
 */
package org.valnoria.ldstools.ux.map

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ToolsMapFragmentArgs(
    val title: String? = null,
    val subtitle: String? = null,
    val unitNumber: Long = 0L,
    val closeOnDetailsClick: Boolean = false
) : NavArgs {
    /**
     * Writes all four keys even when title or subtitle is null, so containsKey succeeds for them
     * in fromBundle and getString returns null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putLong("unitNumber", this.unitNumber)
        result.putBoolean("closeOnDetailsClick", this.closeOnDetailsClick)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToolsMapFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.setClassLoader(ToolsMapFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                __subtitle = null
            }
            val __unitNumber : Long
            // A missing key maps to 0L, the same default the constructor declares.
            if (bundle.containsKey("unitNumber")) {
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                __unitNumber = 0L
            }
            val __closeOnDetailsClick : Boolean
            if (bundle.containsKey("closeOnDetailsClick")) {
                __closeOnDetailsClick = bundle.getBoolean("closeOnDetailsClick")
            } else {
                __closeOnDetailsClick = false
            }
            return ToolsMapFragmentArgs(__title, __subtitle, __unitNumber, __closeOnDetailsClick)
        }
    }
}
