/*
 * Moves the one required TempleRecommendStatusSection argument between a navigation Bundle and a
 * typed object. toBundle writes it under the key "section", as Parcelable or Serializable
 * depending on which interface the section type implements. fromBundle reads the same key back, so
 * both sides must keep that key name. fromBundle throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package org.valnoria.ldstools.ux.templerecommend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection

data class TempleRecommendStatusListFragmentArgs(
    val section: TempleRecommendStatusSection,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // The branch is chosen from the section class at runtime. Parcelable is tested first, so a
        // type that implements both is stored as Parcelable. An enum is Serializable, so it takes
        // the second branch.
        if (Parcelable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java)) {
            putParcelable("section", this@TempleRecommendStatusListFragmentArgs.section as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java)) {
            putSerializable("section", this@TempleRecommendStatusListFragmentArgs.section as Serializable)
        } else {
            // Reached only when the type implements neither interface; no Bundle is returned in
            // that case.
            throw UnsupportedOperationException(TempleRecommendStatusSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TempleRecommendStatusListFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild app-defined
            // Parcelable classes instead of relying on the framework default loader.
            bundle.classLoader = TempleRecommendStatusListFragmentArgs::class.java.classLoader
            val __section : TempleRecommendStatusSection?
            if (bundle.containsKey("section")) {
                if (Parcelable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java) ||
                    Serializable::class.java.isAssignableFrom(TempleRecommendStatusSection::class.java)) {
                    // bundle.get returns whichever form toBundle stored. The nullable cast lets a
                    // stored null through so the next check can reject it.
                    __section = bundle.get("section") as TempleRecommendStatusSection?
                } else {
                    throw UnsupportedOperationException(TempleRecommendStatusSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
            return TempleRecommendStatusListFragmentArgs(__section)
        }
    }
}
