/*
 * A DiffUtil callback for two lists of referrals. A row counts as the same referral when personId
 * matches, and it is left unchanged only when the whole Referral is equal.
 */
package org.valnoria.ldstools.ui.adapter.diffcallback

import android.support.v7.util.DiffUtil

import org.valnoria.ldstools.domain.referral.Referral

class ReferralDiffCallback(private val oldList: List<Referral>, private val newList: List<Referral>): DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].personId == newList[newItemPosition].personId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
