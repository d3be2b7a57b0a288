/*
 * Runs one of three ReferralUiState actions chosen by classId: 0 refreshes, 1 dismisses the card,
 * anything else clicks the FAB.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

internal class ReferralActionLambda(private val uiState: ReferralUiState, private val classId: Int): () -> Unit {

    override operator fun invoke() {
        when(classId) {
            0 -> uiState.refreshData(true)
            1 -> uiState.dismissNewReferralCard()
            else -> uiState.onFabClick()
        }
    }
}
