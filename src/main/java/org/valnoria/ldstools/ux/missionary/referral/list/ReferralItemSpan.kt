/*
 * Adapts a per-item span function to the index-based form the grid calls, by looking up
 * items[index].
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

internal class ReferralItemSpan(private val items: List<Any>, private val span: (Any) -> StaggeredGridItemSpan) :
    (Int) -> StaggeredGridItemSpan {

    override fun invoke(index: Int): StaggeredGridItemSpan = span(items[index])

}
