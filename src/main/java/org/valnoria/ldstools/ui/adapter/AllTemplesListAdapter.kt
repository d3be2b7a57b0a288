/*
 * Shows a list of temples with alphabetical section header rows mixed in. Each entry is a
 * ListItemWithHeader: type 1 is a temple row and type 2 is a header row. The same type codes drive
 * view-holder creation, binding and diffing. The diff checks match temple rows by id and header
 * rows by header text. The sticky-header library and the fast-scroll popup read the same items
 * list, and clicks on temple rows go to onClick.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.devbrackets.android.recyclerext.widget.FastScroll

import kotlinx.android.synthetic.main.list_item_default_alpha_header_sticky.view.headerTextView
import kotlinx.android.synthetic.main.list_text_item.view.text1
import kotlinx.android.synthetic.main.list_text_item.view.text2
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleView
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class AllTemplesListAdapter : RecyclerViewDiffAdapter(), StickyHeaderHandler, FastScroll.PopupCallbacks {

    /**
     * Receives the temple of a tapped row; the default ignores taps.
     */
    var onClick: (SimpleTempleView)->Unit = {}

    override fun getItemViewType(position: Int): Int {
        @Suppress("UNCHECKED_CAST")
        return (items[position] as ListItemWithHeader<SimpleTempleView, CharSequence>).type
    }

    override fun areItemsTheSame(
        oldItem: ListItemWithHeader<SimpleTempleView, out CharSequence>,
        newItem: ListItemWithHeader<SimpleTempleView, out CharSequence>
    ): Boolean {

        // A header and a temple row never count as the same entry, even if their fields happen to
        // match.
        if (oldItem.type != newItem.type) {
            return false
        }

        return when (oldItem.type) {
            // temple row
            1 -> {
                // Temple rows are matched by id alone, so a renamed temple keeps its row and
                // areContentsTheSame decides whether it is rebound.
                oldItem.item?.id == newItem.item?.id
            }

            // section header
            2 -> {
                oldItem.header == newItem.header
            }

            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: ListItemWithHeader<SimpleTempleView, out CharSequence>,
        newItem: ListItemWithHeader<SimpleTempleView, out CharSequence>
    ): Boolean {

        return when (oldItem.type) {
            // temple row
            1 -> {
                // Only the name is compared because bindViewHolder shows nothing else from the
                // temple.
                oldItem.item?.name == newItem.item?.name
            }

            // section header
            2 -> {
                oldItem.header == newItem.header
            }

            else -> {
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // temple row
            1 -> {
                ViewHolder(parent).apply {
                    // The listener gets the row's position, which is used to look up the temple in
                    // items when the row is tapped.
                    setOnClickListener { itemPosition ->
                        onClick(items[itemPosition].item)
                    }
                }
            }

            // section header
            2 -> {
                HeaderViewHolder(parent)
            }

            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(
            holder,
            items[position] as ListItemWithHeader<SimpleTempleView, CharSequence>
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ListItemWithHeader<SimpleTempleView, out CharSequence>
    ) {

        when (holder) {
            is AllTemplesListAdapter.HeaderViewHolder -> {
                // A header row only shows its header text.
                holder.itemView.headerTextView.text = item.header
            }

            is AllTemplesListAdapter.ViewHolder -> {
                // Temple rows are filled in bindViewHolder.
                bindViewHolder(holder = holder, single = item.item)
            }

        }
    }

    private fun bindViewHolder(holder: ViewHolder, single: SimpleTempleView?) {

        // If the entry has no temple, binding is skipped.
        single?.also {

            holder.itemView.text1.text = it.name
            // The layout's second line is hidden because the list shows only the name.
            holder.itemView.text2.setVisible(false)
        }

    }

    override fun getAdapterData(): MutableList<*> {
        // The sticky-header library reads this converted list, not items itself.
        return items.toStickyHeaderList()
    }

    override fun getPopupText(position: Int, i2: Long): String {
        @Suppress("UNCHECKED_CAST")
        return (items[position] as ListItemWithHeader<SimpleTempleView, CharSequence>).header.toString()
    }

    override fun getSectionId(position: Int): Long {
        val header =
            (items[position] as ListItemWithHeader<SimpleTempleView, CharSequence>).header
        // Rows under the same header get the same id, for example every row under header "A" gets
        // "A".hashCode(). A null header gives 0.
        return header?.hashCode()?.toLong() ?: 0L
    }

    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_default_alpha_header_sticky, parent, false)
    )

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_text_item, parent, false)
    )

}
