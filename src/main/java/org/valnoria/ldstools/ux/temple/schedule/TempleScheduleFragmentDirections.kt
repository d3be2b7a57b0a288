/*
 * Offers the same three navigation actions from the schedule screen, each passed unchanged to
 * TempleNavDirections. openToDate defaults to null, so callers may leave it out.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.navigation.NavDirections
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.model.data.date.PartialDate

class TempleScheduleFragmentDirections private constructor() {
  companion object {
    fun actionToTempleDetailsFragment(templeId: Long, src: String? = null): NavDirections =
        TempleNavDirections.actionToTempleDetailsFragment(templeId, src)

    /**
     * The schedule can target itself through this action and pass a new openToDate.
     */
    fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? = null):
        NavDirections = TempleNavDirections.actionToTempleScheduleFragment(templeUnitNumber,
        openToDate)

    fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections =
        TempleNavDirections.actionToPrayerRollFragment(templeUnitNumber)
  }
}
