/*
 * Turns uiState.onCardClicked into a plain function of a referral, so each card click forwards its
 * referral.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@Composable
private fun ReferralCardClickAction(
    uiState: ReferralUiState,
) = fun(referral: ReferralWithMissionaries) { uiState.onCardClicked(referral) }
