/*
 * Lists the navigation actions reachable from the mission map screen. Each of the three functions
 * passes its arguments unchanged to MissionaryNavDirections and returns the NavDirections it
 * builds.
 */
package org.valnoria.ldstools.ux.missionary.map

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MissionaryNavDirections

/**
 * The private constructor stops instances, so callers use only the companion functions.
 */
class MissionMapFragmentDirections private constructor() {
  companion object {
    public fun actionToMissionaryReferralDetailsFragment(referralUuid: String):
        NavDirections = MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(referralUuid)

    public fun actionToMissionaryPhotoFragment(url: String): NavDirections =
        MissionaryNavDirections.actionToMissionaryPhotoFragment(url)

    public fun actionToMissionMapFragment(missionUnitNumber: Long, missionName: String):
        NavDirections = MissionaryNavDirections.actionToMissionMapFragment(missionUnitNumber,
        missionName)
  }
}
