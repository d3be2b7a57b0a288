/*
 * Carries a dialog's single navigation argument, a PartialDate deadline, to and from a Bundle
 * under the key syncDeadline. toBundle stores it as Parcelable, or else as Serializable.
 * fromBundle reads it back and fails fast when the key is absent or its value is null, so both
 * sides must use the same key.
 */
package org.valnoria.ldstools.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.date.PartialDate

data class SyncReminderDialogArgs(
    val syncDeadline: PartialDate
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on what PartialDate implements, so it is the same on every call.
        // If PartialDate implements neither interface, this throws.
        if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java)) {
            result.putParcelable("syncDeadline", this.syncDeadline as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
            result.putSerializable("syncDeadline", this.syncDeadline as Serializable)
        } else {
            throw UnsupportedOperationException(PartialDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SyncReminderDialogArgs {
            // The class loader must be set before reading, so the Bundle can restore the
            // PartialDate instance.
            bundle.classLoader = SyncReminderDialogArgs::class.java.classLoader
            val __syncDeadline : PartialDate?
            if (bundle.containsKey("syncDeadline")) {
                if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    __syncDeadline = bundle.get("syncDeadline") as PartialDate?
                } else {
                    throw UnsupportedOperationException(PartialDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, just like a missing key.
                if (__syncDeadline == null) {
                    throw IllegalArgumentException("Argument \"syncDeadline\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"syncDeadline\" is missing and does not have an android:defaultValue")
            }
            return SyncReminderDialogArgs(__syncDeadline)
        }
    }
}
