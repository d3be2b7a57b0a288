/*
 * Navigation actions leading away from the missionary screen, returned as NavDirections for a
 * NavController to follow. Only the new-referral action is built here; the others pass their
 * arguments through to MissionaryNavDirections.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.ldstools.MissionaryNavDirections
import org.valnoria.ldstools.R

/**
 * The private constructor means this class is only used through its companion functions.
 */
class MissionaryFragmentDirections private constructor() {
    companion object {
        fun actionToNewMissionaryReferralFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_newMissionaryReferralFragment)

        /**
         * referralUuid is passed through unchanged.
         */
        fun actionToMissionaryReferralDetailsFragment(referralUuid: String): NavDirections =
            MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(referralUuid)

        fun actionToMissionaryPhotoFragment(url: String): NavDirections =
            MissionaryNavDirections.actionToMissionaryPhotoFragment(url)

        fun actionToMissionMapFragment(missionUnitNumber: Long, missionName: String): NavDirections =
            MissionaryNavDirections.actionToMissionMapFragment(missionUnitNumber, missionName)
    }
}
