/*
 * Exposes navigation actions for the preferred-language screen by forwarding each call, with its
 * arguments unchanged, to the matching MissionaryNavDirections factory and returning that
 * NavDirections.
 */
package org.valnoria.ldstools.ux.preferredlanguage

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MissionaryNavDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class PreferredLanguageFragmentDirections private constructor() {
    companion object {
        fun actionToMissionaryReferralDetailsFragment(referralUuid: String): NavDirections =
            MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(
                referralUuid
            )

        fun actionToMissionaryPhotoFragment(url: String): NavDirections =
            MissionaryNavDirections.actionToMissionaryPhotoFragment(
                url
            )

        fun actionToMissionMapFragment(missionUnitNumber: Long, missionName: String): NavDirections =
            MissionaryNavDirections.actionToMissionMapFragment(
                missionUnitNumber, missionName
            )

    }
}
