/*
 * Draws one referral card in a lazy staggered grid. It reads the item at the given index and wires
 * the card's callbacks to the shared ReferralUiState and Context.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

internal class ReferralGridItemContent(
    private val items: List<Any>,
    private val uiState: ReferralUiState,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        // The cast throws if the item at this index is not a ReferralWithMissionaries, so only
        // referral indices may reach this content.
        val referral = items[index] as ReferralWithMissionaries

        // Each callback is remembered against the values it captures. The same instance then
        // survives recomposition until one of those keys changes.
        ReferralCard(
            referral = referral,
            onPush = remember(uiState, referral) { referralCardAction1(uiState, referral) },
            onShare = remember(uiState, referral, context) { referralCardAction2(uiState, referral, context) },
            onSeeDetails = remember(uiState) { referralCardAction3(uiState) },
            onAddNotContactedYet = remember(uiState, context) { referralCardAction4(uiState, context) },
            onAddContactedNotInterested = remember(uiState, context) { referralCardAction5(uiState, context) },
            onAddInterestedNotMember = remember(uiState, context) { referralCardAction6(uiState, context) }
        )
    }
}
