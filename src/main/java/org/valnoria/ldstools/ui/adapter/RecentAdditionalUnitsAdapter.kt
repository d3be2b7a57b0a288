/*
 * Shows recently used additional units in a list under one header row, each row giving the unit
 * name, unit number, last-touched date and, when set, the stake name. Adapter positions include
 * the header row, so they are mapped to list indices before units are looked up. Row and star taps
 * go from each ViewHolder's lambdas through the adapter to itemClickListener and
 * starClickListener, along with the matching AdditionalUnit. The row whose unitNumber equals
 * currentlySyncedUnit gets an extra label and purple text.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter

import kotlinx.android.synthetic.main.recent_additional_unit_item.view.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder
import org.valnoria.ldstools.util.DateUtil

class RecentAdditionalUnitsAdapter(
    val currentlySyncedUnit: Long,
    val defaultTextColorInt: Int?,
    val subtitleTextColorInt: Int?,
    val purpleColorInt: Int?,
    val dateUtil: DateUtil
) : RecyclerHeaderAdapter<DefaultHeaderViewHolder, RecentAdditionalUnitsAdapter.ViewHolder>() {

    var itemClickListener: (AdditionalUnit) -> Unit = {}
    var starClickListener: (AdditionalUnit, Boolean) -> Unit = { additionalUnit: AdditionalUnit, b: Boolean -> }

    /**
     * The adapter keeps the list it is given, and remove changes that same list.
     */
    var list: MutableList<AdditionalUnit> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getChildCount() = list.size

    /**
     * Every child returns the same header id, so all rows share one header.
     */
    override fun getHeaderId(position: Int) = 0L

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int) =
        DefaultHeaderViewHolder.newInstance(LayoutInflater.from(parent.context), parent)

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int) =
        RecentAdditionalUnitsAdapter.ViewHolder(
            parent
        ).apply {
            // adapterPosition counts the header row, so getChildPosition turns it into a list
            // index.
            clickListener = {
                itemClickListener(list[getChildPosition(it.adapterPosition)])
            }
            starClickListener = { viewHolder, b ->
                this@RecentAdditionalUnitsAdapter.starClickListener(list[getChildPosition(viewHolder.adapterPosition)], b)
            }
        }

    override fun onBindHeaderViewHolder(holder: DefaultHeaderViewHolder, position: Int) {
        holder.setText(R.string.sync_recently_added_units)
    }

    override fun onBindChildViewHolder(holder: RecentAdditionalUnitsAdapter.ViewHolder, position: Int) {
        val additionalUnit = list[position]
        holder.starUnitImageButton.isSelected = additionalUnit.starred
        holder.additionalUnitNameTextView.text = additionalUnit.name
        // A null or 0 stakeUnitNumber gives two lines (number, date); any other value puts the
        // stake name first, for three lines.
        holder.lastUsedTextView.text =
            if (additionalUnit.stakeUnitNumber == null || additionalUnit.stakeUnitNumber == 0L) {
                "${additionalUnit.unitNumber}\n${dateUtil.formatDayEventDate(additionalUnit.lastTouched)}"
            } else {
                "${additionalUnit.stakeName}\n${additionalUnit.unitNumber}\n${dateUtil.formatDayEventDate(additionalUnit.lastTouched)}"
            }

        if (additionalUnit.unitNumber == currentlySyncedUnit) {
            holder.lastUsedTextView.text =
                "${holder.lastUsedTextView.text}\n${holder.itemView.context.getString(R.string.sync_currently_synced)}"

            purpleColorInt?.let {
                holder.additionalUnitNameTextView.setTextColor(it)
                holder.lastUsedTextView.setTextColor(it)
            }
        } else {
            // Views are recycled, so colours are set here as well, to replace any purple left from
            // an earlier binding of the synced unit.
            defaultTextColorInt?.let {
                holder.additionalUnitNameTextView.setTextColor(it)
            }
            subtitleTextColorInt?.let {
                holder.lastUsedTextView.setTextColor(it)
            }
        }

    }

    fun remove(deletedItem: AdditionalUnit) {
        // indexOf matches by equality, so the first equal unit is removed; the unit must be in the
        // list, since -1 makes removeAt throw.
        val index = list.indexOf(deletedItem)
        list.removeAt(index)

        // Once the last child is gone the header must go too, so refresh everything
        if (!list.isEmpty()) {
            // The header shifts rows, so the list index is mapped back to an adapter position.
            notifyItemRemoved(getAdapterPositionForChild(index))
        } else {
            notifyDataSetChanged()
        }
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.recent_additional_unit_item, parent, false)
    ) {

        var clickListener: (RecentAdditionalUnitsAdapter.ViewHolder) -> Unit = {}
        var starClickListener: (RecentAdditionalUnitsAdapter.ViewHolder, Boolean) -> Unit = { viewHolder, b -> }

        val starUnitImageButton = itemView.starUnitImageButton
        val additionalUnitNameTextView = itemView.additionalUnitNameTextView
        val lastUsedTextView = itemView.lastUsedTextView

        init {
            itemView.setOnClickListener {
                clickListener(this)
            }
            starUnitImageButton.setOnClickListener {
                // The star flips its own selected state first, so the listener receives the new
                // value.
                it.isSelected = !it.isSelected
                starClickListener(this, it.isSelected)
            }
        }
    }
}
