/*
 * Shows custom lists as two-line rows: the list name and a count of people in it. Each view holder
 * forwards clicks on its row through its own clickListener. The adapter sets that listener at
 * creation to fetch the item at the holder's current position and pass it to itemClickListener.
 * getItem can return null, and in that case binding leaves the row untouched and a click does
 * nothing.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter
import kotlinx.android.synthetic.main.list_2_line_item.view.*
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.customlistview.CustomListView

class CustomListsAdapter : RecyclerListAdapter<CustomListsAdapter.ViewHolder, CustomListView>() {

    var itemClickListener: (item: CustomListView) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent).apply {
            clickListener = { holder -> getItem(holder.adapterPosition)?.let { itemClickListener(it) } }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->

            val stringRes =
                if (item.itemCount == 1)
                    R.string.person
                else
                    R.string.people

            // itemCount fills the format argument of whichever string was chosen.
            val countText = holder.itemView.context.resources.getString(stringRes, item.itemCount)
            holder.titleTextView.text = item.name
            holder.subTitleTextView.text = countText
        }
    }

    /**
     * Returns an empty list instead of null when no items have been set.
     */
    fun getItemList(): List<CustomListView> = items ?: emptyList()

    class ViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.list_2_line_item, parent, false)) {

        val titleTextView: TextView = itemView.text1
        val subTitleTextView: TextView = itemView.text2

        // The adapter replaces this in onCreateViewHolder; the default ignores clicks.
        var clickListener: (holder: ViewHolder) -> Unit = { }

        init {
            // The holder itself is passed, so the adapter reads its position when the click
            // happens, not when the listener was made.
            itemView.setOnClickListener { clickListener(this@ViewHolder) }
        }
    }
}
