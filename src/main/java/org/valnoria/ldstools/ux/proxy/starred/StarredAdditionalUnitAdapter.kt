/*
 * Shows starred additional units as a reorderable list, one row per unit with a star toggle, name
 * and number text. Row taps reach itemClickListener only while the star is selected. Tapping the
 * star flips it locally and reports only unstarring to starClickListener. Binding sets the star
 * from the item, adds the stake name when a stake unit number exists, and highlights the unit
 * matching currentlySyncedUnit. DiffUtil matches rows by unit number and redraws them when name,
 * starred or lastTouched change.
 */
package org.valnoria.ldstools.ux.proxy.starred

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.StarredAdditionalUnitItemBinding
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

class StarredAdditionalUnitAdapter(private val currentlySyncedUnit: Long?) :
    MovableListAdapter<AdditionalUnit, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var itemClickListener: (unit: AdditionalUnit) -> Unit = {}
    var starClickListener: (unit: AdditionalUnit, starred: Boolean) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = ViewHolder(parent)

        // Once the star has been toggled off on screen, tapping the row does nothing, even before
        // the list data changes.
        viewHolder.setOnClickListener {
            if (viewHolder.binding.starUnitImageButton.isSelected) {
                // The position is read at click time rather than when the holder is created,
                // because the same holder is reused for different positions.
                itemClickListener(getItem(viewHolder.bindingAdapterPosition))
            }
        }
        viewHolder.binding.starUnitImageButton.setOnClickListener {
            // The selection flips right away on screen; re-selecting sends no callback, so the
            // star shows selected again only until the next bind restores item.starred.
            it.isSelected = !it.isSelected

            if (!it.isSelected) {
                // item was unstarred
                starClickListener(
                    getItem(viewHolder.bindingAdapterPosition),
                    it.isSelected
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ViewHolder -> {
                holder.binding.starUnitImageButton.isSelected = item.starred
                holder.binding.additionalUnitNameTextView.text = item.name

                // Example: with stakeUnitNumber null or 0 and unitNumber 123, the text is "123";
                // with stakeUnitNumber 5 it becomes stakeName, a newline, then "123".
                val stakeNameNumber = if (item.stakeUnitNumber == null || item.stakeUnitNumber == 0L) {
                    "${item.unitNumber}"
                } else {
                    "${item.stakeName}\n${item.unitNumber}"
                }
                holder.binding.unitNumberTextView.text = stakeNameNumber

                val unitNumber = item.unitNumber
                // For the synced unit, the text set above is replaced, so the stake name is
                // dropped in favour of the synced label.
                if (currentlySyncedUnit != null && unitNumber == currentlySyncedUnit) {
                    holder.binding.unitNumberTextView.text =
                        "${item.unitNumber}\n${holder.itemView.context.getString(R.string.sync_currently_synced)}"
                    holder.binding.additionalUnitNameTextView.setTextColor(
                        holder.resolveColorIntResourceId(R.attr.inAppNotification)
                    )
                    holder.binding.unitNumberTextView.setTextColor(
                        holder.resolveColorIntResourceId(R.attr.inAppNotification)
                    )
                } else {
                    // Default colours are set again in this branch because a reused holder may
                    // still carry the highlight from an earlier synced row.
                    holder.binding.additionalUnitNameTextView.setTextColor(
                        holder.resolveColorIntResourceId(android.R.attr.textColorPrimary)
                    )
                    holder.binding.unitNumberTextView.setTextColor(
                        holder.resolveColorIntResourceId(android.R.attr.textColorSecondary)
                    )
                }
            }
        }
    }

    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<StarredAdditionalUnitItemBinding>(R.layout.starred_additional_unit_item, parent)

    companion object {
        private const val VIEW_TYPE_ADDITIONAL_UNIT = R.layout.starred_additional_unit_item

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdditionalUnit>() {
            // Rows are matched by unitNumber alone, so two items with the same number count as the
            // same row.
            override fun areItemsTheSame(oldItem: AdditionalUnit, newItem: AdditionalUnit) =
                oldItem.unitNumber == newItem.unitNumber

            override fun areContentsTheSame(oldItem: AdditionalUnit, newItem: AdditionalUnit) =
                (oldItem.name == newItem.name
                        && oldItem.starred == newItem.starred
                        && oldItem.lastTouched == newItem.lastTouched)
        }
    }
}
