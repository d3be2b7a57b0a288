/*
 * Gives this screen three navigation actions: temple details, temple schedule and prayer roll.
 * Each passes its arguments unchanged to TempleNavDirections.
 */
package org.valnoria.ldstools.ux.temple

import androidx.navigation.NavDirections
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.model.data.date.PartialDate

/**
 * The private constructor means callers use only the companion functions.
 */
class TemplesFragmentDirections private constructor() {
    companion object {
        /**
         * When src is omitted, null is passed on, the same as the src default in
         * TemplesFragmentArgs.
         */
        fun actionToTempleDetailsFragment(templeId: Long, src: String? = null): NavDirections = TempleNavDirections.actionToTempleDetailsFragment(templeId, src)

        fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? = null): NavDirections = TempleNavDirections.actionToTempleScheduleFragment(templeUnitNumber, openToDate)

        fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections = TempleNavDirections.actionToPrayerRollFragment(templeUnitNumber)
    }
}
