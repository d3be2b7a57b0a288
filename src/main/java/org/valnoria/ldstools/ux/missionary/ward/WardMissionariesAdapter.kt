/*
 * Shows a RecyclerView list that mixes section header rows with missionary rows, fed by
 * ListAdapter from ListItemWithHeader values whose type field picks the row kind. getItemViewType
 * returns that type as is, onCreateViewHolder turns it into one of the two binding holders, and
 * onBindViewHolder fills in either the header text or the person's name, ids and photo.
 * DIFF_CALLBACK lets ListAdapter work out row changes between submitted lists.
 */
package org.valnoria.ldstools.ux.missionary.ward

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DefaultHeaderStickyItemBinding
import org.valnoria.ldstools.databinding.IndividualItemBinding
import org.valnoria.ldstools.model.data.individual.DisplayCallingIndividual
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class WardMissionariesAdapter(private val viewModel: WardMissionariesViewModel) :
    ListAdapter<ListItemWithHeader<DisplayCallingIndividual, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The item's own type is the view type, so the numbers in onCreateViewHolder and DIFF_CALLBACK
     * must match the types the list uses.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    // View types are the ListItemWithHeader types: 1 = individual item, 2 = header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                IndividualViewHolder(parent).apply {
                    // The view model is set once when the holder is created rather than on each
                    // bind, so every recycled row keeps the same instance.
                    binding.viewModel = viewModel
                }
            }
            2 -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.item = item.header
            }
            is IndividualViewHolder -> {
                // A null item skips the whole bind, and a recycled holder then keeps whatever the
                // previous row set on it.
                item.item?.let { individual ->
                    holder.binding.individualView.individualUuid = individual.individualUuid ?: ""
                    holder.binding.individualView.householdUuid = individual.householdUuid
                    holder.binding.individualView.loadPhoto(individual.unitNumber, individual.individualId)
                    holder.binding.preferredName = individual.displayName
                }
            }
        }
    }

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<DefaultHeaderStickyItemBinding>(R.layout.default_header_sticky_item, parent)
    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualItemBinding>(R.layout.individual_item, parent)


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<DisplayCallingIndividual, String>>() {
            override fun areItemsTheSame(oldItem: ListItemWithHeader<DisplayCallingIndividual, String>, newItem: ListItemWithHeader<DisplayCallingIndividual, String>): Boolean {
                // Rows of different types never count as the same item.
                if (oldItem.type != newItem.type) return false
                return when (oldItem.type) {
                    // A person row matches only when both uuid and householdUuid agree; two rows
                    // whose items are both null also match, since null equals null.
                    1 -> oldItem.item?.uuid == newItem.item?.uuid && oldItem.item?.householdUuid == newItem.item?.householdUuid
                    2 -> oldItem.header == newItem.header
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: ListItemWithHeader<DisplayCallingIndividual, String>, newItem: ListItemWithHeader<DisplayCallingIndividual, String>): Boolean {
                // DiffUtil calls this only after areItemsTheSame returned true, so the types
                // already agree here; for people only displayName is compared, so only a name
                // change makes the row rebind.
                return when (oldItem.type) {
                    1 -> oldItem.item?.displayName == newItem.item?.displayName
                    2 -> oldItem.header == newItem.header
                    else -> false
                }
            }
        }

        private val VIEW_TYPE_ITEM = R.layout.individual_item
        private val VIEW_TYPE_HEADER = R.layout.default_header_sticky_item
    }
}
