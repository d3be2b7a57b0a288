/*
 * Builds the headline slot lambda for a referral card's summary ListItem from its referral.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@Composable
internal fun ReferralCardHeadlineContent(
    referral: ReferralWithMissionaries,
): @Composable () -> Unit = @Composable {}
