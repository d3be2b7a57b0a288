/*
 * Shows a ReferralCard for one referral with placeholder callbacks, so the card can be drawn
 * without any screen logic or state behind it.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

internal class MissionaryReferralPreviewCardLambda(
    private val referral: ReferralWithMissionaries
) {
    @Composable
    operator fun invoke() {
        // Placeholder callbacks for the preview
        val getReferralText = remember { { "" } }
        val onRemoveClicked = remember { {} }
        val onMissionaryClick = remember { { _: Any? -> } }
        val onReferralClick = remember { { _: Any? -> } }
        val onStatusClick = remember { { _: Any? -> } }
        val onNoteClick = remember { { _: Any? -> } }
        // Arguments are passed by position, so their order must match ReferralCard's parameter
        // order.
        ReferralCard(
            referral,
            getReferralText,
            onRemoveClicked,
            onMissionaryClick,
            onReferralClick,
            onStatusClick,
            onNoteClick
        )
    }
}
