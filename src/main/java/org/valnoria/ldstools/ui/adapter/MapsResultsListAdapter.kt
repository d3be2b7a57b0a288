/*
 * A ListAdapter that shows each location's name and formatted address on a two-line row and
 * reports taps to MapsResultsListViewModel.onLocationClick. List updates are diffed by
 * DIFF_CALLBACK. Rows are matched by layer and id, and are rebound only when the name or formatted
 * address differs.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.databinding.List2LineItemBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.inflater
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResultsListViewModel

class MapsResultsListAdapter(
    private val viewModel: MapsResultsListViewModel
) : ListAdapter<DtoLocation, MapsResultsListAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(
        parent: ViewGroup
    ) : ViewBindingViewHolder<List2LineItemBinding>(
        binding = List2LineItemBinding.inflate(parent.inflater(), parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            setOnClickListener {
                // The value given to the block is used as the adapter position for getItem.
                viewModel.onLocationClick(getItem(it))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            text1.text = item.name
            text2.apply {
                // Visibility is set on every bind, so a recycled row always shows its second line,
                // even when the address is null.
                visibility = View.VISIBLE
                text = item.address?.formatted
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DtoLocation> =
            object : DiffUtil.ItemCallback<DtoLocation>() {
                // Only the name and the formatted address are compared. A change to any other
                // field keeps the old row without rebinding it.
                override fun areContentsTheSame(oldItem: DtoLocation, newItem: DtoLocation) =
                    oldItem.name == newItem.name &&
                            oldItem.address?.formatted == newItem.address?.formatted

                // Identity is the layer and id pair. Two entries with the same id but different
                // layers are treated as separate rows.
                override fun areItemsTheSame(oldItem: DtoLocation, newItem: DtoLocation) =
                    oldItem.layer == newItem.layer && oldItem.id == newItem.id
            }
    }
}
