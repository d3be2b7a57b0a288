/*
 * Carries the referral details screen's single referralUuid argument in both directions: toBundle
 * stores it under the "referralUuid" key and fromBundle reads that same key back, so the two key
 * strings must stay identical.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionaryReferralDetailsFragmentArgs(
    val referralUuid: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("referralUuid", this@MissionaryReferralDetailsFragmentArgs.referralUuid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissionaryReferralDetailsFragmentArgs {
            bundle.classLoader = MissionaryReferralDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both end in IllegalArgumentException, because
            // referralUuid is non-null and has no default value to fall back on.
            val referralUuid = if (bundle.containsKey("referralUuid")) {
                bundle.getString("referralUuid") ?: throw IllegalArgumentException("Argument \"referralUuid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"referralUuid\" is missing and does not have an android:defaultValue")
            }
            return MissionaryReferralDetailsFragmentArgs(referralUuid)
        }
    }
}
