/*
 * Supplies the referral details screen's outgoing navigation actions. Each of the three functions
 * only forwards its arguments to the same-named function on MissionaryNavDirections and returns
 * that NavDirections. The private constructor leaves the companion functions as the only way in.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MissionaryNavDirections

class MissionaryReferralDetailsFragmentDirections private constructor() {
    companion object {
        fun actionToMissionaryReferralDetailsFragment(referralUuid: String): NavDirections = MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(referralUuid)

        fun actionToMissionaryPhotoFragment(url: String): NavDirections = MissionaryNavDirections.actionToMissionaryPhotoFragment(url)

        fun actionToMissionMapFragment(missionUnitNumber: Long, missionName: String): NavDirections = MissionaryNavDirections.actionToMissionMapFragment(missionUnitNumber, missionName)
    }
}
