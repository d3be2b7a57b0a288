/*
 * Shows recently used additional units and section headers in one RecyclerView list. Each
 * ListItemWithHeader's type picks the holder: type 1 builds a unit row bound to the shared
 * ProxyViewModel, and type 2 builds a header whose text comes from a string resource id. The unit
 * whose number equals currentlySyncedUnit is tinted with the inAppNotification attribute and gets
 * an extra "currently synced" line. Click and star handlers on each row do nothing until outside
 * code assigns them. DiffUtil matches rows by type, header and unit number, and redraws a row only
 * when its name, starred flag or lastTouched changes.
 */
package org.valnoria.ldstools.ux.proxy.recent

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.RecentAdditionalUnitItemBinding
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ux.proxy.ProxyViewModel
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

/**
 * When currentlySyncedUnit is null, no row is highlighted.
 */
class RecentAdditionalUnitAdapter(
    private val proxyViewModel: ProxyViewModel,
    private val currentlySyncedUnit: Long?,
) : ListAdapter<ListItemWithHeader<AdditionalUnit, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The item's type is used directly as the view type, so it must be 1 or 2 or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        // View type 1 is a unit item, 2 is a section header
        return when (viewType) {
            // The view model is set once, when the holder is created, because all rows share it.
            1 -> ViewHolder(parent).apply {
                binding.viewModel = proxyViewModel
            }

            2 -> HeaderViewHolder(parent)

            else -> error("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItemWithHeader = getItem(position)

        // The holder's class decides what gets bound: headers get the item's header id and unit
        // rows get its AdditionalUnit.
        when (holder) {
            is HeaderViewHolder -> bindHeaderViewHolder(holder, listItemWithHeader.header)
            is ViewHolder -> bindItemViewHolder(holder, listItemWithHeader.item)
        }
    }

    private fun bindItemViewHolder(holder: ViewHolder, item: AdditionalUnit?) {
        holder.binding.item = item

        // A null item skips the text and colour updates, so those views keep whatever an earlier
        // binding left in them.
        item?.let {
            // With stakeUnitNumber 12, stakeName "North" and unitNumber 345, the text is
            // "North\n345". When stakeUnitNumber is null or 0, the text is just "345".
            holder.binding.lastUsedTextView.text =
                if (it.stakeUnitNumber != null && it.stakeUnitNumber != 0L) "${it.stakeName}\n${it.unitNumber}"
                else it.unitNumber.toString()

            // Both branches set colours because holders are recycled. Without the else branch, a
            // reused row could keep the highlight colour.
            if (currentlySyncedUnit != null && it.unitNumber == currentlySyncedUnit) {
                holder.binding.additionalUnitNameTextView
                    .setTextColor(holder.resolveColorIntResourceId(R.attr.inAppNotification))

                holder.binding.lastUsedTextView
                    .setTextColor(holder.resolveColorIntResourceId(R.attr.inAppNotification))

                // The synced label is added after the text set above, so a synced row shows two or
                // three lines.
                holder.binding.lastUsedTextView.text =
                    holder.binding.lastUsedTextView.text.toString() + "\n${holder.itemView.context.getString(R.string.sync_currently_synced)}"
            } else {
                holder.binding.additionalUnitNameTextView
                    .setTextColor(holder.resolveColorIntResourceId(android.R.attr.textColorPrimary))

                holder.binding.lastUsedTextView
                    .setTextColor(holder.resolveColorIntResourceId(android.R.attr.textColorSecondary))
            }
        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder, header: Int?) {
        // The header holds a string resource id. A null header sets the binding's item to null.
        holder.binding.item = header?.let { holder.binding.root.context.getString(it) }
    }

    // Provide a reference to the views for each data item
    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    // Provide a reference to the views for each data item
    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<RecentAdditionalUnitItemBinding>(R.layout.recent_additional_unit_item, parent) {

        // Allow click listeners to be set
        var clickListener: (ViewHolder) -> Unit = {}
        /**
         * The Boolean passed in is the star button's selected state at the moment of the click.
         */
        var starClickListener: (ViewHolder, Boolean) -> Unit = { _, _ -> }

        init {
            // The lambdas read the listener properties when the click happens, so handlers
            // assigned after construction still take effect.
            itemView.setOnClickListener {
                clickListener.invoke(this)
            }

            binding.starUnitImageButton.setOnClickListener {
                starClickListener.invoke(this, it.isSelected)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<AdditionalUnit, Int>>() {
            // Header rows have null items, so their unit numbers compare null to null and the rows
            // are matched by type and header id.
            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<AdditionalUnit, Int>,
                newItem: ListItemWithHeader<AdditionalUnit, Int>
            ) = oldItem.type == newItem.type
                    && oldItem.header == newItem.header
                    && oldItem.item?.unitNumber == newItem.item?.unitNumber

            // Only these three fields are compared. A change to any other field, such as the stake
            // name, does not trigger a rebind.
            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<AdditionalUnit, Int>,
                newItem: ListItemWithHeader<AdditionalUnit, Int>
            ) = oldItem.item?.name == newItem.item?.name
                    && oldItem.item?.starred == newItem.item?.starred
                    && oldItem.item?.lastTouched == newItem.item?.lastTouched
        }
    }
}
