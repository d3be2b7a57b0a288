/*
 * Lists the navigation targets reachable from the day schedule screen, and each one returns the
 * NavDirections that TempleNavDirections builds from the same arguments. With its constructor
 * private, the class is used only through its companion functions.
 */
package org.valnoria.ldstools.ux.temple.schedule.day

import androidx.navigation.NavDirections
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.model.data.date.PartialDate

class TempleDayScheduleFragmentDirections private constructor() {
  companion object {
    fun actionToTempleDetailsFragment(templeId: Long, src: String? = null): NavDirections =
        TempleNavDirections.actionToTempleDetailsFragment(templeId, src)

    fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? = null):
        NavDirections =
        TempleNavDirections.actionToTempleScheduleFragment(templeUnitNumber, openToDate)

    fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections =
        TempleNavDirections.actionToPrayerRollFragment(templeUnitNumber)
  }
}
