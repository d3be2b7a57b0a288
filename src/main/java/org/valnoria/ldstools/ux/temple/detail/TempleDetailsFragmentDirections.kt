/*
 * Exposes the navigation actions reachable from the temple details screen, each forwarding its
 * arguments unchanged to the matching TempleNavDirections factory and returning the NavDirections
 * it builds.
 */
package org.valnoria.ldstools.ux.temple.detail

import androidx.navigation.NavDirections
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.model.data.date.PartialDate

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class TempleDetailsFragmentDirections private constructor() {
  companion object {
    public fun actionToTempleDetailsFragment(templeId: Long, src: String? = null):
        NavDirections = TempleNavDirections.Companion.actionToTempleDetailsFragment(templeId, src)

    public fun actionToTempleScheduleFragment(templeUnitNumber: Long, openToDate: PartialDate? =
        null): NavDirections =
        TempleNavDirections.Companion.actionToTempleScheduleFragment(templeUnitNumber, openToDate)

    public fun actionToPrayerRollFragment(templeUnitNumber: Long): NavDirections =
        TempleNavDirections.Companion.actionToPrayerRollFragment(templeUnitNumber)
  }
}
