/*
 * Shows AdditionalUnit rows under one header in a RecyclerView, with the header text chosen by the
 * locationBased flag. setList replaces the list and flag, then forces a full rebind. Each row
 * shows the name and a subtitle, highlights the unit matching currentlySyncedUnit, and passes taps
 * to itemClickListener.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit

class SearchAdditionalUnitAdapter(val currentlySyncedUnit : Long,
                                  val defaultText: Int?,
                                  val subtitleText: Int?,
                                  val purple: Int?)
    : RecyclerHeaderAdapter<SearchAdditionalUnitAdapter.HeaderViewHolder, SearchAdditionalUnitAdapter.ViewHolder>() {

    /**
     * Receives the tapped unit and does nothing until a caller assigns it.
     */
    var itemClickListener: (AdditionalUnit) -> Unit = {}

    private var itemList: List<AdditionalUnit> = ArrayList()
    private var locationBased: Boolean = true

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(parent)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            // adapterPosition also counts header rows, so getChildPosition maps it back to an
            // itemList index, read at tap time.
            clickListener = { itemClickListener(itemList[getChildPosition(it.adapterPosition)]) }
        }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, headerPosition: Int) {
        holder.header.setText(if (locationBased) R.string.sync_stakes_for_location else R.string.sync_search_results)
    }

    override fun onBindChildViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        holder.text1.text = item.name
        // A stake number of null or 0 gives no stake line, so unitNumber 123 with stakeUnitNumber
        // 5 shows the stake name, a newline, then 123.
        holder.text2.text = if (item.stakeUnitNumber != null && item.stakeUnitNumber!! != 0L) {
            "${item.stakeName}\n${item.unitNumber}"
        } else {
            item.unitNumber.toString()
        }

        // The synced unit gets the synced label as an extra line, and a null color leaves the
        // current text color unchanged.
        if (item.unitNumber == currentlySyncedUnit) {
            purple?.let {
                holder.text1.setTextColor(purple)
                holder.text2.setTextColor(purple)
            }
            holder.text2.text = "%s\n%s".format(holder.text2.text, holder.itemView.context.getString(R.string.sync_currently_synced))
        } else {
            defaultText?.let {
                holder.text1.setTextColor(defaultText)
            }
            subtitleText?.let {
                holder.text2.setTextColor(subtitleText)
            }
        }
    }

    override fun getChildCount(): Int {
        return itemList.size
    }

    fun setList(list: List<AdditionalUnit>, locationBased: Boolean) {
        itemList = list
        this.locationBased = locationBased
        notifyDataSetChanged()
    }

    /**
     * Every child returns id 0, so all rows share one header.
     */
    override fun getHeaderId(position: Int): Long {
        return 0
    }

    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_header, parent, false)) {

        val header = itemView.findViewById<TextView>(R.id.list_view_header_name)!!
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_text_item, parent, false)) {

        val text1 = itemView.findViewById<TextView>(R.id.text1)!!
        val text2 = itemView.findViewById<TextView>(R.id.text2)!!

        var clickListener: (ViewHolder) -> Unit = {}

        init {
            // The listener calls through the mutable clickListener field, so the adapter can
            // replace it after construction.
            itemView.setOnClickListener({ clickListener(this) })
        }
    }
}
