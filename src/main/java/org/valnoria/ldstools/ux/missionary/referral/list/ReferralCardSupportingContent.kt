/*
 * Builds the summary row's supporting slot, which calls getReferralText each time the slot
 * composes.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ReferralCardSupportingContent(
    getReferralText: () -> String,
): @Composable () -> Unit = @Composable { Text(text = getReferralText()) }
