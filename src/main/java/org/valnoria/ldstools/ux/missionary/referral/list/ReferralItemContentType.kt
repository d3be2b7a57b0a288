package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

/**
 * Returns null for every index, but still indexes the list, so an out-of-range index throws.
 */
@Composable
private fun ReferralItemContentType(
    items: List<ReferralWithMissionaries>,
) = fun (index: Int): Any? {
    // Items share no content type; the lookup only touches the item at the index.
    items[index]
    return null
}
