/*
 * Captures one referral so that the card's no-argument remove callback calls
 * uiState.onRemoveClicked with it.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@Composable
private fun ReferralRemoveAction(
    uiState: ReferralUiState,
    referral: ReferralWithMissionaries,
) = fun() { uiState.onRemoveClicked(referral) }
