/*
 * Offers the three navigation actions reachable from the prayer roll screen. Each call is passed
 * unchanged to TempleNavDirections, which decides the targets and how the arguments are packed.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import androidx.navigation.NavDirections
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.model.data.date.PartialDate

/**
 * The private constructor means only the companion's functions are meant to be used.
 */
class PrayerRollFragmentDirections private constructor() {
  companion object {
    fun actionToTempleDetailsFragment(templeId: Long, src: String? = null): NavDirections =
        TempleNavDirections.actionToTempleDetailsFragment(templeId, src)

    fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? = null):
        NavDirections = TempleNavDirections.actionToTempleScheduleFragment(templeUnitNumber,
        openToDate)

    fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections =
        TempleNavDirections.actionToPrayerRollFragment(templeUnitNumber)
  }
}
