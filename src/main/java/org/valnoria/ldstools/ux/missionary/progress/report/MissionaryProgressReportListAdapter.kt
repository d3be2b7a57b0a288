/*
 * Shows the progress report as one RecyclerView list that mixes header rows and individual rows,
 * with ListAdapter diffing each new list against the old one. Every entry carries a type: 1 is an
 * individual row and 2 is a header. getItemViewType returns that type, onCreateViewHolder picks
 * the matching holder, and onBindViewHolder fills it. The shared view model is given to each
 * individual holder once, when it is created, while the record itself is set on every bind.
 */
package org.valnoria.ldstools.ux.missionary.progress.report

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.databinding.MissionaryProgressIndividualItemBinding
import org.valnoria.ldstools.model.component.StringValue
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MissionaryProgressReportListAdapter(
    private val viewModel: MissionaryProgressReportViewModel
) : ListAdapter<ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Rows are compared by type first, and any type other than 1 or 2 never matches.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>> =
            object : DiffUtil.ItemCallback<ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>,
                    newItem: ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>
                ): Boolean {
                    // A header and an individual row are never the same item, so the branch below
                    // can rely on both rows having oldItem's type.
                    if (oldItem.type != newItem.type) return false
                    return when (oldItem.type) {
                        // Two individual rows with null items both give null here, so they count
                        // as the same item.
                        1 -> oldItem.item?.personId == newItem.item?.personId // item row
                        2 -> oldItem.header == newItem.header // header row
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>,
                    newItem: ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>
                ): Boolean {
                    return when (oldItem.type) {
                        // A null old item gives false, which forces the row to be rebound.
                        1 -> oldItem.item?.areContentsTheSame(newItem.item) ?: false // item row
                        2 -> oldItem.header == newItem.header // header row
                        else -> false
                    }
                }
            }
    }

    /**
     * The entry's type is used directly as the view type, so it must be 1 or 2, or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // item row
        1 -> {
            // The view model is the same for every row, so it is bound once here instead of on
            // each bind.
            IndividualViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
        }
        // header row
        2 -> HeaderViewHolder(parent)
        else -> {
            throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left untouched.
        when (holder) {
            is IndividualViewHolder -> bind(holder, getItem(position).item)
            is HeaderViewHolder -> holder.binding.headerTextView.text = getItem(position).header?.string
        }
    }

    fun bind(holder: IndividualViewHolder, item: MissionaryProgressRecordIndividual?) {
        // A null record leaves the holder showing whatever it was last bound to.
        item ?: return
        holder.binding.item = item
    }

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(R.layout.list_item_default_alpha_header_sticky, parent)

    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<MissionaryProgressIndividualItemBinding>(R.layout.missionary_progress_individual_item, parent)
}
