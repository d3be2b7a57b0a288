/*
 * Shows a RecyclerView list of AdditionalUnit entries under one header, each row with a star
 * toggle, tap action and drag reordering. Assigning list replaces the data and redraws everything,
 * while remove and move edit that same list in place and send matching item notifications. Row
 * views report events through ViewHolder lambdas, which onCreateChildViewHolder wires to turn
 * adapter positions into child indices before looking up the unit. Long presses start a drag only
 * when the caller has set itemTouchHelper, and the row whose unitNumber equals currentlySyncedUnit
 * is highlighted.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.StatefulItemTouchHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter

import java.util.Collections

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder

class StarredAdditionalUnitsAdapter(val currentlySyncedUnit: Long,
                                    val defaultText: Int?,
                                    val subtitleText: Int?,
                                    val purple: Int?) : RecyclerHeaderAdapter<DefaultHeaderViewHolder, StarredAdditionalUnitsAdapter.ViewHolder>() {

    /**
     * Every child returns this same id from getHeaderId, so all rows sit under a single header.
     */
    private val HEADER_ID = 0L
    var itemTouchHelper: StatefulItemTouchHelper? = null
    var itemClickListener: (AdditionalUnit) -> Unit = {}
    var starClickListener: (AdditionalUnit, Boolean) -> Unit = { _, _ -> }
    /**
     * Mutating the existing list does not trigger a redraw, which is why remove and move notify by
     * hand.
     */
    var list: MutableList<AdditionalUnit> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getChildCount(): Int {
        return list.size
    }

    override fun getHeaderId(position: Int): Long {
        return HEADER_ID
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): DefaultHeaderViewHolder {
        return DefaultHeaderViewHolder.newInstance(LayoutInflater.from(parent.context), parent)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            // The position is read from the holder at click time, so moves and removals made since
            // binding are accounted for.
            clickListener = { itemClickListener(list[getChildPosition(it.adapterPosition)]) }
            // With itemTouchHelper left null, a long press starts no drag.
            longClickListener = { itemTouchHelper?.startDrag(it) }
            starClickListener = { holder, starred -> this@StarredAdditionalUnitsAdapter.starClickListener(list[getChildPosition(holder.adapterPosition)], starred) }
        }
    }

    override fun onBindHeaderViewHolder(holder: DefaultHeaderViewHolder, position: Int) {
        holder.setText(R.string.sync_starred_units)
    }

    override fun onBindChildViewHolder(holder: ViewHolder, position: Int) {
        val additionalUnit = list[position]
        holder.apply {
            starUnitImageButton.isSelected = additionalUnit.starred
            additionalUnitNameTextView.text = additionalUnit.name
            // A stake name line is added only when stakeUnitNumber is non-null and nonzero; with
            // stakeUnitNumber 0 only the unit number shows.
            unitNumberTextView.text = if (additionalUnit.stakeUnitNumber == null || additionalUnit.stakeUnitNumber == 0L) {
                "${additionalUnit.unitNumber}"
            } else {
                "${additionalUnit.stakeName}\n${additionalUnit.unitNumber}"
            }

            // For the synced unit this replaces the text set above, dropping any stake name, and
            // applies purple when one was given.
            if (additionalUnit.unitNumber == currentlySyncedUnit) {
                unitNumberTextView.text = "${additionalUnit.unitNumber}\n${itemView.context.getString(R.string.sync_currently_synced)}"
                purple?.let {
                    additionalUnitNameTextView.setTextColor(it)
                    unitNumberTextView.setTextColor(it)
                }
            } else {
                defaultText?.let { additionalUnitNameTextView.setTextColor(it) }
                subtitleText?.let { unitNumberTextView.setTextColor(it) }
            }
        }
    }

    /**
     * The unit is found by equality, and its child index is converted back to an adapter position
     * for the removal notification.
     */
    fun remove(deletedItem: AdditionalUnit) {
        val indexOfDeletedItem = list.indexOf(deletedItem)
        list.removeAt(indexOfDeletedItem)

        // Once the last child is gone, a full refresh is sent instead of a single removal.
        if (!list.isEmpty()) {
            notifyItemRemoved(getAdapterPositionForChild(indexOfDeletedItem))
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Arguments are adapter positions; the item is walked to its target by adjacent swaps, so
     * moving child 1 to 3 swaps (1,2) then (2,3) and shifts the two rows between up by one.
     */
    fun move(fromPosition: Int, toPosition: Int): Boolean {
        val mFromPosition = getChildPosition(fromPosition)
        val mToPosition = getChildPosition(toPosition)

        if (mFromPosition < mToPosition) {
            for (i in mFromPosition until mToPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in mFromPosition downTo mToPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }

        // The notification uses the adapter positions passed in, not the child indices.
        notifyItemMoved(fromPosition, toPosition)

        return true
    }


    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.starred_additional_unit_item, parent, false)) {
        val starUnitImageButton: ImageButton = itemView.findViewById(R.id.starUnitImageButton)
        val additionalUnitNameTextView: TextView = itemView.findViewById(R.id.additionalUnitNameTextView)
        val unitNumberTextView: TextView = itemView.findViewById(R.id.unitNumberTextView)

        var clickListener: (ViewHolder) -> Unit = {}
        var longClickListener: (ViewHolder) -> Unit = {}
        var starClickListener: (ViewHolder, Boolean) -> Unit = { _, _ -> }

        init {
            // Taps on rows whose star is not selected are ignored.
            itemView.setOnClickListener { if (starUnitImageButton.isSelected) clickListener(this) }
            itemView.setOnLongClickListener {
                val selected = starUnitImageButton.isSelected
                if (selected) longClickListener(this)
                // Returning selected means the long press is consumed only for starred rows.
                selected
            }

            // Only unstarring is reported to the listener
            starUnitImageButton.setOnClickListener {
                it.isSelected = !it.isSelected
                if (!it.isSelected) starClickListener(this, it.isSelected)
            }
        }
    }
}
