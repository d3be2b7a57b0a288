/*
 * Shows each Tip as a row built from the list_item_const_whats_new layout, with a title, a body,
 * an optional sub body and a tinted icon. The two comparison overrides tell the diffing base class
 * which rows are the same tip (by id) and whether that row needs redrawing (by the four fields the
 * row shows).
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import kotlinx.android.synthetic.main.list_item_const_whats_new.view.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.tip.Tip
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class TipsAdapter : RecyclerViewDiffAdapter<Tip, TipsAdapter.ViewHolder>() {

    /**
     * The holder inflates its own row into the parent without attaching it, because RecyclerView
     * attaches rows itself.
     */
    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_const_whats_new,
                parent,
                false)
        )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Tip) {
        holder.itemView.tipTitleTextView.text = holder.getString(item.title)
        holder.itemView.tipBodyTextView.text = holder.getString(item.body)
        /**
         * A null subBody becomes an empty string, so a recycled row's old sub body text is cleared
         * instead of kept.
         */
        val subBodyText = item.subBody?.let { holder.getString(it) } ?: ""
        holder.itemView.tipSubBodyTextView.text = subBodyText
        // The sub body is only shown when there is text for it
        holder.itemView.tipSubBodyTextView.setVisible(subBodyText.isNotBlank())
        /**
         * The tip's image is tinted with the tips_icon color before it is set, so every icon
         * shares one tint.
         */
        holder.itemView.tipIcon.setImageDrawable(
            LdsDrawableUtil.tintDrawable(
                holder.itemView.context,
                item.image,
                R.color.tips_icon
            )
        )
    }

    override fun areItemsTheSame(oldItem: Tip, newItem: Tip) = oldItem.id == newItem.id
    /**
     * Only fields shown in the row are compared, so a tip that differs just in other fields is
     * treated as unchanged and not rebound.
     */
    override fun areContentsTheSame(oldItem: Tip, newItem: Tip) =
        oldItem.title == newItem.title &&
                oldItem.body == newItem.body &&
                oldItem.subBody == newItem.subBody &&
                oldItem.image == newItem.image

}
