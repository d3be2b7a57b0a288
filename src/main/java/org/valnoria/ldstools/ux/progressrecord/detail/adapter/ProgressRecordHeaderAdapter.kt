/*
 * Shows header rows above the progress record details in a RecyclerView, with the callout of
 * message text as the one header kind handled. Each item's view type is its layout id, and
 * onCreateViewHolder maps that id back to a holder. onBindViewHolder then fills the holder with
 * the callout's message. The diff callback treats any two callouts as the same item with the same
 * contents.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressRecordCalloutBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordHeader
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordHeader.CallOut
import org.valnoria.mobile.ui.ext.inflater

class ProgressRecordHeaderAdapter : ListAdapter<ProgressRecordHeader, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The layout id doubles as the view type, so this branch must match getItemViewType;
            // any other value throws.
            R.layout.progress_record_callout -> CallOutViewHolder(parent)
            else -> error("Invalid ViewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is CallOutViewHolder -> bindCallout(holder, item as? CallOut)
        }
    }

    private fun bindCallout(holder: CallOutViewHolder, callOut: CallOut?) {
        // The elvis return skips setText when no callout is passed, so the holder keeps whatever
        // text it already shows.
        holder.binding.calloutTextView.setText(callOut?.message ?: return)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            // This when has no else, so it compiles only while CallOut covers every header. A new
            // header kind needs a branch here and in both diff methods.
            CallOut -> R.layout.progress_record_callout
        }
    }

    class CallOutViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordCalloutBinding>(
        ProgressRecordCalloutBinding.inflate(parent.inflater(), parent, false)
    )

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProgressRecordHeader> = object : DiffUtil.ItemCallback<ProgressRecordHeader>() {
            override fun areItemsTheSame(oldItem: ProgressRecordHeader, newItem: ProgressRecordHeader): Boolean {
                return when (oldItem) {
                    // Since CallOut is matched as a single value, any callout counts as the same
                    // item as any other callout.
                    CallOut -> newItem is CallOut
                }
            }

            override fun areContentsTheSame(oldItem: ProgressRecordHeader, newItem: ProgressRecordHeader): Boolean {
                return when (oldItem) {
                    CallOut -> newItem is CallOut
                }
            }
        }
    }
}
