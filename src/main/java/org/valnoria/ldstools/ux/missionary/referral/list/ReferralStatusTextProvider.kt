/*
 * Returns a function that asks uiState for the status text of referral.referral with the given
 * context, computing it again on each call.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@Composable
private fun ReferralStatusTextProvider(
    uiState: ReferralUiState,
    referral: ReferralWithMissionaries,
    context: Context,
) = fun (): String = uiState.getStatusText(referral.referral, context)
