/*
 * Function object that, when invoked, dismisses the new-referral card on the given referral UI
 * state.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

internal class DismissNewReferralCardAction(private val uiState: ReferralUiState) : () -> Unit {

    override fun invoke() = uiState.dismissNewReferralCard()
}
