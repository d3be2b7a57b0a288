/*
 * Shows a mixed list of letter headers, unassigned individuals and unassigned households as three
 * kinds of rows. getItemViewType picks a view type from each entry's type code and item subclass.
 * onCreateViewHolder inflates the matching holder and gives the two item holders the shared view
 * model. onBindViewHolder then writes the entry's header text or item into that holder's binding.
 * DIFF_CALLBACK lets ListAdapter work out which rows changed when a new list is submitted.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DefaultAlphaHeaderStickyItemBinding
import org.valnoria.ldstools.databinding.UnassignedHouseholdItemBinding
import org.valnoria.ldstools.databinding.UnassignedIndividualItemBinding
import org.valnoria.ldstools.model.data.ministering.DisplayUnassigned
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MinisteringUnassignedAdapter(
    private val viewModel: MinisteringUnassignedViewModel,
) : ListAdapter<ListItemWithHeader<DisplayUnassigned, CharSequence>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // ListItemWithHeader type: 1 = item row, 2 = header row
    override fun getItemViewType(position: Int) = with(getItem(position)) {
        // The type code is checked before the item, so a type-2 entry becomes a header whatever it
        // holds; any other code, or a type-1 entry whose item is neither subclass (null included),
        // fails through error with an IllegalStateException.
        when (type) {
            2 -> VIEW_TYPE_HEADER
            1 -> when (val item = item) {
                is DisplayUnassigned.DisplayUnassignedIndividual -> VIEW_TYPE_INDIVIDUAL_ITEM
                is DisplayUnassigned.DisplayUnassignedHousehold -> VIEW_TYPE_HOUSEHOLD_ITEM
                else -> error("Invalid view type, ${javaClass.name}, with value, $this, at position $position")
            }
            else -> error("Invalid view type, ${javaClass.name}, with value, $this, at position $position")
        }
    }

    /**
     * The view model is the same for every row, so it is set once when the holder is created,
     * while the item is set again on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
        VIEW_TYPE_INDIVIDUAL_ITEM -> IndividualViewHolder(parent).apply {
            binding.viewModel = viewModel
        }
        VIEW_TYPE_HOUSEHOLD_ITEM -> HouseholdItemViewHolder(parent).apply {
            binding.viewModel = viewModel
        }
        else -> throw IllegalArgumentException("Invalid View Type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(getItem(position)) {
            // Each holder class matches one view type, so the casts below hold only while
            // getItemViewType and the entry agree; an item of the wrong subclass would throw
            // ClassCastException.
            when (holder) {
                is HouseholdItemViewHolder -> {
                    holder.binding.item = item as DisplayUnassigned.DisplayUnassignedHousehold
                }
                is IndividualViewHolder -> {
                    val item = item as DisplayUnassigned.DisplayUnassignedIndividual
                    holder.binding.item = item
                    // Holders are recycled, so the ids and the photo are reset on every bind; the
                    // photo is looked up by unit number and individual id.
                    holder.binding.individualView.individualUuid = item.individualUuid
                    holder.binding.individualView.householdUuid = item.householdUuid
                    holder.binding.individualView.loadPhoto(item.unitNumber, item.individualId)
                }
                is HeaderViewHolder -> {
                    // Header rows show only the entry's header text; the item is ignored.
                    holder.binding.item = header
                }
            }
        }
    }

    @Suppress("unused")
    class HouseholdItemViewHolder(parent: ViewGroup) : BindingViewHolder<UnassignedHouseholdItemBinding>(R.layout.unassigned_household_item, parent)

    @Suppress("unused")
    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<UnassignedIndividualItemBinding>(R.layout.unassigned_individual_item, parent)

    @Suppress("unused")
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<DefaultAlphaHeaderStickyItemBinding>(R.layout.default_alpha_header_sticky_item, parent)

    companion object {
        /**
         * View type ids reuse the layout resource ids, which keeps the three values distinct and
         * ties each one to the layout its holder inflates.
         */
        @LayoutRes
        private val VIEW_TYPE_HEADER = R.layout.default_alpha_header_sticky_item

        @LayoutRes
        private val VIEW_TYPE_HOUSEHOLD_ITEM = R.layout.unassigned_household_item

        @LayoutRes
        private val VIEW_TYPE_INDIVIDUAL_ITEM = R.layout.unassigned_individual_item

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<DisplayUnassigned, CharSequence>> = object : DiffUtil.ItemCallback<ListItemWithHeader<DisplayUnassigned, CharSequence>>() {
            // Only the old entry's type is read: headers match when the text is non-null and
            // equal, items defer to DisplayUnassigned.areItemsTheSame, and unknown types never
            // match, so such a row is treated as removed and re-added.
            override fun areItemsTheSame(oldItem: ListItemWithHeader<DisplayUnassigned, CharSequence>, newItem: ListItemWithHeader<DisplayUnassigned, CharSequence>) = when (oldItem.type) {
                2 -> oldItem.header != null && oldItem.header == newItem.header
                1 -> oldItem.item != null && oldItem.item!!.areItemsTheSame(newItem.item)
                else -> false
            }

            // Mirrors areItemsTheSame, because a header has no content beyond its text; for items
            // the comparison is left to DisplayUnassigned.areContentsTheSame.
            override fun areContentsTheSame(oldItem: ListItemWithHeader<DisplayUnassigned, CharSequence>, newItem: ListItemWithHeader<DisplayUnassigned, CharSequence>) = when (oldItem.type) {
                2 -> oldItem.header != null && oldItem.header == newItem.header
                1 -> oldItem.item != null && oldItem.item!!.areContentsTheSame(newItem.item)
                else -> false
            }
        }
    }
}
