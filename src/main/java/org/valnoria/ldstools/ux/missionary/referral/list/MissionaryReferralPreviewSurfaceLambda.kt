/*
 * Wraps the referral preview card in a Material 3 Surface, which gives it the theme's background
 * and content colors.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

internal class MissionaryReferralPreviewSurfaceLambda(
    private val referral: ReferralWithMissionaries
) {
    @Composable
    operator fun invoke() {
        Surface { MissionaryReferralPreviewCardLambda(referral).invoke() }
    }
}
