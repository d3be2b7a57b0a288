/*
 * Builds the navigation actions that leave the new-referral screen. The preferred-language action
 * carries no arguments, so it is made directly from its action id. The other three pass their
 * arguments on to the shared MissionaryNavDirections factories. The private constructor leaves the
 * companion functions as the only way to use the class.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.ldstools.MissionaryNavDirections
import org.valnoria.ldstools.R

class NewMissionaryReferralFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections with no argument bundle.
         */
        fun actionToPreferredLanguageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_preferredLanguageFragment)

        fun actionToMissionaryReferralDetailsFragment(referralUuid: String): NavDirections =
            MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(referralUuid = referralUuid)

        fun actionToMissionaryPhotoFragment(url: String): NavDirections = MissionaryNavDirections.actionToMissionaryPhotoFragment(url = url)

        fun actionToMissionMapFragment(missionUnitNumber: Long, missionName: String): NavDirections =
            MissionaryNavDirections.actionToMissionMapFragment(missionUnitNumber = missionUnitNumber, missionName = missionName)
    }
}
