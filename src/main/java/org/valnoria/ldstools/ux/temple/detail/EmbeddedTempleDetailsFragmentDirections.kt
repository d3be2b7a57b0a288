/*
 * Offers the navigation actions available from the embedded details screen. Each function passes
 * its arguments unchanged to the matching TempleNavDirections function, and the private
 * constructor leaves only the companion functions usable.
 */
package org.valnoria.ldstools.ux.temple.detail

import androidx.navigation.NavDirections
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.model.data.date.PartialDate

class EmbeddedTempleDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * src and openToDate default to null, so callers may leave them out.
         */
        fun actionToTempleDetailsFragment(templeId: Long, src: String? =
                null): NavDirections = TempleNavDirections.actionToTempleDetailsFragment(templeId,
                src)

        fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? =
                null): NavDirections = TempleNavDirections.actionToTempleScheduleFragment(templeUnitNumber,
                openToDate)

        fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections =
                TempleNavDirections.actionToPrayerRollFragment(templeUnitNumber)
    }
}
