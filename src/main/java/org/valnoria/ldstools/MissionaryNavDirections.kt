/*
 * Builds navigation actions for the missionary screens. Callers get a NavDirections from a
 * companion factory, and the navigation component reads its action id and argument bundle to open
 * the destination. Each action is a private data class that holds its arguments, so only the
 * factories can create one. The bundle is built again on every read of arguments.
 */
package org.valnoria.ldstools

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor stops anyone creating this class, so only the companion factories are
 * used.
 */
class MissionaryNavDirections private constructor() {
    private data class ActionToMissionaryReferralDetailsFragment(
        val referralUuid: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_missionaryReferralDetailsFragment
        /**
         * A new Bundle is made on each read, and the destination reads the value back under this
         * same key name, so the key text must match on both sides.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("referralUuid", this.referralUuid)
                return result
            }
    }

    private data class ActionToMissionaryPhotoFragment(
        val url: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_missionaryPhotoFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    private data class ActionToMissionMapFragment(
        val missionUnitNumber: Long,
        val missionName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_missionMapFragment
        /**
         * Both values go into one bundle, and the unit number is stored as a long, so the receiver
         * must read it with a long getter.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("missionUnitNumber", this.missionUnitNumber)
                result.putString("missionName", this.missionName)
                return result
            }
    }

    companion object {
        /**
         * Returning only the NavDirections interface keeps the data class hidden; because it is a
         * data class, two actions with equal arguments compare equal.
         */
        fun actionToMissionaryReferralDetailsFragment(referralUuid: String): NavDirections =
            ActionToMissionaryReferralDetailsFragment(referralUuid)

        fun actionToMissionaryPhotoFragment(url: String): NavDirections =
            ActionToMissionaryPhotoFragment(url)

        fun actionToMissionMapFragment(missionUnitNumber: Long, missionName: String): NavDirections =
            ActionToMissionMapFragment(missionUnitNumber, missionName)
    }
}
