/*
 * Shows the report list built by HtvtReportListViewModel in a RecyclerView with sticky
 * organization headers, and forwards row taps to onClick. Each ListItemWithHeader's type picks the
 * row kind: 1 is a report row bound to its reportName, 2 is a header bound to its header text, and
 * any other value throws in onCreateViewHolder. getAdapterData gives the sticky header handler the
 * items passed through toStickyHeaderList. The two diff callbacks decide which rows count as the
 * same item and which are unchanged.
 */
package org.valnoria.ldstools.ux.htvt.reportlist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtReport
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class HtvtReportsListAdapter : RecyclerViewDiffAdapter<ListItemWithHeader<HtvtReport, out CharSequence>, RecyclerView.ViewHolder>(), StickyHeaderHandler {

    /**
     * Defaults to a no-op; the owner assigns it to receive the tapped report, which is null if the
     * row holds no report.
     */
    var onClick: (item: HtvtReport?) -> Unit = {  }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val viewHolder = ViewHolder(parent)
                // The listener is given the row's position, and the item is looked up in items at
                // tap time, so the current list is used.
                viewHolder.setOnClickListener { position ->
                    items[position].let { item ->
                        onClick(item.item)
                    }
                }
                return viewHolder
            }
            2 -> return HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    /**
     * Delegates to the item-based overload, so both paths share one binding logic.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(viewHolder, items[position])
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItemWithHeader<HtvtReport, out CharSequence>) {
        when (viewHolder) {
            is HeaderViewHolder -> {
                viewHolder.itemView.findViewById<TextView>(R.id.list_view_header_name).text = item.header
            }
            is ViewHolder -> {
                viewHolder.itemView.findViewById<TextView>(R.id.text1).text = item.item?.reportName
            }
        }
    }

    override fun getAdapterData(): List<*> {
        return items.toStickyHeaderList()
    }

    /**
     * Rows match on auxiliaryId plus report type, and headers on their text; items of different
     * types, or of an unknown type, never match.
     */
    override fun areItemsTheSame(oldItem: ListItemWithHeader<HtvtReport, out CharSequence>, newItem: ListItemWithHeader<HtvtReport, out CharSequence>): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        return when (oldItem.type) {
            1 -> oldItem.item?.auxiliaryId == newItem.item?.auxiliaryId && oldItem.item?.htvtReportType == newItem.item?.htvtReportType
            2 -> oldItem.header == newItem.header
            else -> false
        }
    }

    /**
     * Only the fields that onBindViewHolder shows are compared, so a changed reportName or header
     * text causes a rebind.
     */
    override fun areContentsTheSame(oldItem: ListItemWithHeader<HtvtReport, out CharSequence>, newItem: ListItemWithHeader<HtvtReport, out CharSequence>): Boolean {
        return when (oldItem.type) {
            1 -> oldItem.item?.reportName == newItem.item?.reportName
            2 -> oldItem.header == newItem.header
            else -> false
        }
    }

    /**
     * Report rows inflate list_item_text, whose text1 view shows the report name; headers inflate
     * the sticky header layout with list_view_header_name.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_text, parent, false))
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_header_sticky, parent, false))
}
