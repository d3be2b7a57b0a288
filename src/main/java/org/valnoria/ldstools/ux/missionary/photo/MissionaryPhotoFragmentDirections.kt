/*
 * Lists the navigation actions available from the photo screen. Each function passes its arguments
 * unchanged to the action of the same name in MissionaryNavDirections, so every destination is
 * still built in that one shared place.
 */
package org.valnoria.ldstools.ux.missionary.photo

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MissionaryNavDirections

/**
 * The private constructor means callers use only the companion functions.
 */
class MissionaryPhotoFragmentDirections private constructor() {
    companion object {

        fun actionToMissionaryReferralDetailsFragment(
            referralUuid: String,
        ): NavDirections = MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(
            referralUuid = referralUuid,
        )

        fun actionToMissionaryPhotoFragment(
            url: String,
        ): NavDirections = MissionaryNavDirections.actionToMissionaryPhotoFragment(
            url = url
        )

        /**
         * Both values pass through unchecked; any validation is left to MissionaryNavDirections.
         */
        fun actionToMissionMapFragment(
            missionUnitNumber: Long,
            missionName: String,
        ): NavDirections = MissionaryNavDirections.actionToMissionMapFragment(
            missionUnitNumber = missionUnitNumber,
            missionName = missionName,
        )

    }
}
