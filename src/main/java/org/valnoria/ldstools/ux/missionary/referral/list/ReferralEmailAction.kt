/*
 * Binds a Context into uiState.onEmailClicked, which gives the one-argument function
 * ReferralCardContent expects as onEmailClicked.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@Composable
private fun ReferralEmailAction(
    uiState: ReferralUiState,
    context: Context,
) = fun(referral: ReferralWithMissionaries) { uiState.onEmailClicked(referral, context) }
