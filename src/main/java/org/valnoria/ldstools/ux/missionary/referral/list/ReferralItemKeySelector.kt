/*
 * Turns a per-referral key function into a lookup by index; an index outside items throws.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@Composable
private fun ReferralItemKeySelector(
    items: List<ReferralWithMissionaries>,
    key: (ReferralWithMissionaries) -> Any,
) = fun (index: Int): Any = key(items[index])
