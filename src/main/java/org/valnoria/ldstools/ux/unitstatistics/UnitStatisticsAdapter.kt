/*
 * Shows a unit's statistic values in a RecyclerView, using a header layout or a row layout for
 * each item depending on item.type.header. The view type numbers are the layout resource ids
 * themselves. Each holder gets the shared view model once, when it is created, and gets its item
 * on every bind. DiffUtil treats items as the same row when unitNumber and type match, and as
 * unchanged when value matches.
 */
package org.valnoria.ldstools.ux.unitstatistics

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.UnitStatisticsHeaderItemBinding
import org.valnoria.ldstools.databinding.UnitStatisticsItemBinding
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class UnitStatisticsAdapter(private val viewModel: UnitStatisticsViewModel) :
    ListAdapter<UnitStatisticsViewModel.UnitStatValue, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Headers and plain rows differ only in layout, so the header flag alone picks the view type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.type.header) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view model is shared by every row, so it is set once per holder here; the item
        // changes with recycling and is set in onBindViewHolder.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_HEADER -> UnitStatisticsHeaderViewHolder(parent).also {
                it.binding.viewModel = viewModel
            }
            VIEW_TYPE_ITEM -> UnitStatisticsViewHolder(parent).also {
                it.binding.viewModel = viewModel
            }
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is UnitStatisticsHeaderViewHolder) {
            holder.binding.item = item
        } else if (holder is UnitStatisticsViewHolder) {
            holder.binding.item = item
        }
    }

    companion object {
        /**
         * These are distinct layout ids, so the two view types cannot collide.
         */
        private val VIEW_TYPE_HEADER = R.layout.unit_statistics_header_item
        private val VIEW_TYPE_ITEM = R.layout.unit_statistics_item

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UnitStatisticsViewModel.UnitStatValue>() {

            // For example, the same statistic type in two different units gives two separate rows.
            override fun areItemsTheSame(oldItem: UnitStatisticsViewModel.UnitStatValue, newItem: UnitStatisticsViewModel.UnitStatValue): Boolean =
                oldItem.unitNumber == newItem.unitNumber && oldItem.type == newItem.type

            // Only value is compared, so a change in any other field of a row with the same
            // identity does not rebind it.
            override fun areContentsTheSame(oldItem: UnitStatisticsViewModel.UnitStatValue, newItem: UnitStatisticsViewModel.UnitStatValue): Boolean =
                oldItem.value == newItem.value
        }
    }

    class UnitStatisticsHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<UnitStatisticsHeaderItemBinding>(R.layout.unit_statistics_header_item, parent)

    class UnitStatisticsViewHolder(parent: ViewGroup) :
        BindingViewHolder<UnitStatisticsItemBinding>(R.layout.unit_statistics_item, parent)

}
