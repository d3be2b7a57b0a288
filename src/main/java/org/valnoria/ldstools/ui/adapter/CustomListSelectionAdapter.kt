/*
 * Lists custom lists as checkbox rows, and a tap toggles the item's selected flag in place. The
 * tap handler changes both the model and the row's checkbox directly and never rebinds, so the two
 * must be flipped together to stay in step. A null selected counts as unselected in both binding
 * and tapping. Identity is by listId, and the content check compares only selection and name.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.android.synthetic.main.list_item_checkbox.view.*
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class CustomListSelectionAdapter : RecyclerViewDiffAdapter<IndividualCustomListItem, CustomListSelectionAdapter.ViewHolder>() {

    override fun areItemsTheSame(oldItem: IndividualCustomListItem, newItem: IndividualCustomListItem): Boolean {
        return oldItem.listId == newItem.listId
    }

    override fun areContentsTheSame(oldItem: IndividualCustomListItem, newItem: IndividualCustomListItem): Boolean {
        return oldItem.selected == newItem.selected && oldItem.listName == newItem.listName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent)
        holder.setOnClickListener { position ->
            items[position].let { item ->
                item.selected = item.selected?.not() ?: true
                // The model change alone does not redraw the row, so the visible checkbox is
                // flipped here to match it.
                holder.itemView.text1.isChecked = !holder.itemView.text1.isChecked
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IndividualCustomListItem) {
        holder.itemView.text1.text = item.listName
        // Null shows unchecked, the same reading the tap handler uses when it turns null into
        // true.
        holder.itemView.text1.isChecked = item.selected ?: false
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_checkbox, parent, false))
}
