/*
 * Converts the maps results list screen's arguments between a navigation Bundle and a typed value
 * object. fromBundle reads each key by name: it requires a non-null title and sets the search
 * text, extent and locations to null when their keys are absent. toBundle writes all four values
 * back under the same keys, so the two methods must keep their key names in step. The extent and
 * locations are stored as Parcelable or Serializable, depending on which interface their classes
 * implement at runtime.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class MapsResultsListFragmentArgs(
        val title: String,
        val searchText: String? = null,
        val extent: LatLngBounds? = null,
        val locations: MapsResults? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapsResultsListFragmentArgs {
            // The class loader is set before any read so the Bundle can resolve the LatLngBounds
            // and MapsResults classes when it restores those values.
            bundle.setClassLoader(MapsResultsListFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A title key that is present but holds null is rejected, just like a missing key,
                // because title is non-null.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __searchText : String?
            if (bundle.containsKey("searchText")) {
                __searchText = bundle.getString("searchText")
            } else {
                __searchText = null
            }
            val __extent : LatLngBounds?
            if (bundle.containsKey("extent")) {
                // This is a runtime type check: LatLngBounds is Parcelable, so the else branch
                // throws only if the class implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(LatLngBounds::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
                    // A null stored under the key gives a null extent, the same result as an
                    // absent key.
                    __extent = bundle.get("extent") as LatLngBounds?
                } else {
                    throw UnsupportedOperationException(LatLngBounds::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __extent = null
            }
            val __locations : MapsResults?
            if (bundle.containsKey("locations")) {
                if (Parcelable::class.java.isAssignableFrom(MapsResults::class.java) ||
                        Serializable::class.java.isAssignableFrom(MapsResults::class.java)) {
                    // If a value of another type is stored under this key, the cast throws
                    // ClassCastException.
                    __locations = bundle.get("locations") as MapsResults?
                } else {
                    throw UnsupportedOperationException(MapsResults::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __locations = null
            }
            return MapsResultsListFragmentArgs(__title, __searchText, __extent, __locations)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("title", this.title)
        // A null searchText is still written under its key, so fromBundle reads it back as null
        // through the present-key branch.
        __result.putString("searchText", this.searchText)
        // LatLngBounds is Parcelable, so the extent goes in through putParcelable, and a null
        // extent stores null under the key.
        if (Parcelable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
            __result.putParcelable("extent", this.extent as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
            __result.putSerializable("extent", this.extent as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(MapsResults::class.java)) {
            __result.putParcelable("locations", this.locations as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapsResults::class.java)) {
            // MapsResults implements Serializable but not Parcelable, so locations are stored
            // through this branch.
            __result.putSerializable("locations", this.locations as? Serializable)
        }
        return __result
    }
}
