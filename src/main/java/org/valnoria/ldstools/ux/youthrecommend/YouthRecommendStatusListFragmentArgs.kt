/*
 * Converts the single required "section" argument of the youth recommend status list screen
 * between a navigation Bundle and a typed object. toBundle stores it under the "section" key, and
 * fromBundle reads the same key back, so both must agree on that key for a round trip to work. The
 * storage form is chosen at runtime from the interfaces that the section's class implements.
 */
package org.valnoria.ldstools.ux.youthrecommend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection

data class YouthRecommendStatusListFragmentArgs(
        val section: TempleRecommendStatusSection
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a section type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java)) {
            __result.putParcelable("section", this.section as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java)) {
            __result.putSerializable("section", this.section as Serializable)
        } else {
            throw UnsupportedOperationException(TempleRecommendStatusSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouthRecommendStatusListFragmentArgs {
            // The class loader is set before any read so the stored section can be unmarshalled
            // with this app's classes.
            bundle.classLoader = YouthRecommendStatusListFragmentArgs::class.java.classLoader
            val __section : TempleRecommendStatusSection?
            if (bundle.containsKey("section")) {
                if (Parcelable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java) || Serializable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java)) {
                    __section = bundle.get("section") as TempleRecommendStatusSection?
                } else {
                    throw UnsupportedOperationException(TempleRecommendStatusSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because the argument is
                // non-null.
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
            return YouthRecommendStatusListFragmentArgs(__section)
        }
    }
}
