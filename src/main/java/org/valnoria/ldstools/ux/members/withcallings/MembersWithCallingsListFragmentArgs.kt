/*
 * Packs one required navigation argument, reportSection, into a Bundle and reads it back out
 * again. toBundle stores the value under the key "reportSection". It uses the Parcelable or
 * Serializable path, chosen by which interface the MembersWithCallingsSection class implements.
 * fromBundle reads that same key and casts the value back. It throws IllegalArgumentException when
 * the key is absent or holds null, so both methods must keep the same key string.
 */
package org.valnoria.ldstools.ux.members.withcallings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.position.MembersWithCallingsSection

data class MembersWithCallingsListFragmentArgs(
    val reportSection: MembersWithCallingsSection
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, and Parcelable is tried first, so
        // a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MembersWithCallingsSection::class.java)) {
            result.putParcelable("reportSection", this.reportSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MembersWithCallingsSection::class.java)) {
            result.putSerializable("reportSection", this.reportSection as Serializable)
        } else {
            throw UnsupportedOperationException(MembersWithCallingsSection::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembersWithCallingsListFragmentArgs {
            // The class loader is set before reading so that a custom Parcelable can be
            // unmarshalled.
            bundle.classLoader = MembersWithCallingsListFragmentArgs::class.java.classLoader
            val __reportSection : MembersWithCallingsSection?
            if (bundle.containsKey("reportSection")) {
                if (Parcelable::class.java.isAssignableFrom(MembersWithCallingsSection::class.java) ||
                        Serializable::class.java.isAssignableFrom(MembersWithCallingsSection::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both paths.
                    __reportSection = bundle.get("reportSection") as MembersWithCallingsSection?
                } else {
                    throw UnsupportedOperationException(MembersWithCallingsSection::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__reportSection == null) {
                    throw IllegalArgumentException("Argument \"reportSection\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportSection\" is missing and does not have an android:defaultValue")
            }
            return MembersWithCallingsListFragmentArgs(__reportSection)
        }
    }
}
