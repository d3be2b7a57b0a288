/*
 * Builds navigation actions for the temple screens, each a private data class that turns its
 * fields into a Bundle when the navigation component reads arguments. Optional arguments default
 * to null in both the factories and the classes. A null value is still written under its key. The
 * schedule action stores its PartialDate as Parcelable or as Serializable, whichever the type
 * implements, and checks this on each read.
 */
package org.valnoria.ldstools

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.model.data.date.PartialDate

class TempleNavDirections private constructor() {
    private data class ActionToTempleDetailsFragment(
        val templeId: Long,
        val src: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_templeDetailsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("templeId", this.templeId)
                // putString accepts null, so with no src the key is still present and holds null.
                result.putString("src", this.src)
                return result
            }
    }

    private data class ActionToTempleScheduleFragment(
        val templeUnitNumber: Long,
        val openToDate: PartialDate? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_templeScheduleFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("templeUnitNumber", this.templeUnitNumber)
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as Parcelable; if it implements neither, openToDate is never written and
                // only templeUnitNumber is sent.
                if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    // The cast is to a nullable type, so a null openToDate passes without an
                    // exception and is stored as null.
                    result.putParcelable("openToDate", this.openToDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    result.putSerializable("openToDate", this.openToDate as Serializable?)
                }
                return result
            }
    }

    private data class ActionToPrayerRollFragment(
        val templeUnitNumber: Long
    ) : NavDirections {
        /**
         * This action uses the same templeUnitNumber key as the schedule action, so both
         * destinations read the unit number the same way.
         */
        override val actionId: Int get() = R.id.action_to_prayerRollFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("templeUnitNumber", this.templeUnitNumber)
                return result
            }
    }

    companion object {
        /**
         * Callers may leave out src; the default null is then written into the bundle as a null
         * entry.
         */
        fun actionToTempleDetailsFragment(templeId: Long, src: String? = null): NavDirections =
            ActionToTempleDetailsFragment(templeId, src)

        fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? = null): NavDirections =
            ActionToTempleScheduleFragment(templeUnitNumber, openToDate)

        fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections =
            ActionToPrayerRollFragment(templeUnitNumber)
    }
}
