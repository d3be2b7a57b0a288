/*
 * Feeds a RecyclerView with directory rows and alphabetical section headers, where each entry is a
 * ListItemWithHeader whose type is 1 for a row or 2 for a header. getItemViewType picks one of
 * five layouts from that type and the runtime class of the row's holder. onCreateViewHolder
 * inflates that layout and wires click handlers that look the row up again by position, and
 * onBindViewHolder fills in the views. The diff callbacks decide which entries keep their identity
 * when the list changes, and the sticky-header and fast-scroll callbacks read each entry's header
 * string.
 */
package org.valnoria.ldstools.ux.directorylist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.devbrackets.android.recyclerext.widget.FastScroll

import kotlinx.android.synthetic.main.individual_thumbnail_with_name_and_additional_info.view.*
import kotlinx.android.synthetic.main.list_item_default_alpha_header_sticky.view.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.DirectoryItem
import org.valnoria.ldstools.model.component.DirectoryHousehold
import org.valnoria.ldstools.model.component.DirectoryHouseholdWithInfo
import org.valnoria.ldstools.model.component.DirectoryIndividual
import org.valnoria.ldstools.model.component.DirectoryIndividualWithInfo
import org.valnoria.ldstools.model.component.DirectoryItemHolder
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setOnLongClickListener
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

/**
 * stringUtil is used only to turn each row title into its highlighted-last-name form before it is
 * shown.
 */
class DirectoryListAdapter(
        private val stringUtil: StringUtil
) : RecyclerViewDiffAdapter<ListItemWithHeader<DirectoryItemHolder, String>>(), StickyHeaderHandler, FastScroll.PopupCallbacks {

    /**
     * Called when a household row is tapped; the default does nothing until a caller assigns a
     * handler.
     */
    var onHouseholdClick: (DirectoryItem) -> Unit = {}
    /**
     * Called when an individual row is tapped, with the row's thumbnail view passed along so the
     * listener has the image that was shown for that person.
     */
    var onIndividualClick: (DirectoryItem, IndividualThumbnailImageView) -> Unit = { _, _ -> }

    /**
     * Long-press handlers return whether the press was consumed; both defaults return false, so
     * the press stays unconsumed until a handler is set.
     */
    var onHouseholdLongClick: (DirectoryItem) -> Boolean = { false }
    var onIndividualLongClick: (DirectoryItem) -> Boolean = { false }

    /**
     * Maps an entry to a layout ID. For example, a type 1 entry holding a
     * DirectoryHouseholdWithInfo yields HOUSEHOLD_WITH_INFO, and a type 2 entry yields HEADER
     * whatever its item is.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // list item type: 1 = directory item, 2 = section header
        return when (item.type) {
            // Rows are told apart by the holder's runtime class. A holder of any other class
            // throws, so a new holder subclass needs a case here, a layout constant and a matching
            // view holder.
            1 -> {
                when (item.item) {
                    is DirectoryIndividual -> INDIVIDUAL_VIEW
                    is DirectoryIndividualWithInfo -> INDIVIDUAL_VIEW_WITH_INFO
                    is DirectoryHousehold -> HOUSEHOLD
                    is DirectoryHouseholdWithInfo -> HOUSEHOLD_WITH_INFO
                    else -> throw IllegalStateException("Unable to determine view type.")
                }
            }
            2 -> HEADER
            else -> throw IllegalStateException("Unable to determine view type.")
        }
    }

    /**
     * viewType is one of the companion's layout IDs, so each branch inflates its own layout. The
     * handlers look up items at click time with the position they are given, so they act on the
     * current list, not on whatever was bound when the holder was created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INDIVIDUAL_VIEW -> {
                ThumbnailViewHolder(parent).apply {
                    setOnClickListener {
                        // If the holder or its item is null, the tap is dropped and no callback
                        // runs.
                        items[it].item?.item?.let { item ->
                            onIndividualClick(item, itemView.individual_thumbnail_image_view)
                        }
                    }
                    // The elvis operator returns false when there is no item, so the long press is
                    // left unconsumed.
                    setOnLongClickListener {
                        items[it].item?.item?.let { item ->
                            onIndividualLongClick(item)
                        } ?: false
                    }
                }
            }
            INDIVIDUAL_VIEW_WITH_INFO -> {
                ThumbnailWithAdditionalInfoViewHolder(parent).apply {
                    setOnClickListener {
                        items[it].item?.item?.let { item ->
                            onIndividualClick(item, itemView.individual_thumbnail_image_view)
                        }
                    }
                    setOnLongClickListener {
                        items[it].item?.item?.let { item ->
                            onIndividualLongClick(item)
                        } ?: false
                    }
                }
            }
            HOUSEHOLD -> {
                HouseholdViewHolder(parent).apply {
                    setOnClickListener {
                        items[it].item?.item?.let { item ->
                            onHouseholdClick(item)
                        }
                    }
                    setOnLongClickListener {
                        items[it].item?.item?.let { item ->
                            onHouseholdLongClick(item)
                        } ?: false
                    }
                }
            }
            HOUSEHOLD_WITH_INFO -> {
                HouseholdWithAdditionalInfoViewHolder(parent).apply {
                    setOnClickListener {
                        items[it].item?.item?.let { item ->
                            onHouseholdClick(item)
                        }
                    }
                    setOnLongClickListener {
                        items[it].item?.item?.let { item ->
                            onHouseholdLongClick(item)
                        } ?: false
                    }
                }
            }
            // Header rows get no click or long-click handlers.
            HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Unable to determine view type.")
        }
    }

    /**
     * Position-based binding delegates to the overload so both paths share one code path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        onBindViewHolder(holder, items[i])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItemWithHeader<DirectoryItemHolder, String>) {
        // Headers only show their header string. Every other holder is bound from the
        // DirectoryItem inside its holder.
        if (holder is HeaderViewHolder) {
            holder.itemView.headerTextView.text = item.header
        } else {
            // There is no else branch, so a holder of any other class is left unbound.
            when (holder) {
                is ThumbnailViewHolder -> bindIndividualViewHolder(holder, item.item?.item)
                is ThumbnailWithAdditionalInfoViewHolder -> bindIndividualWithAdditionalInfoViewHolder(holder, item.item?.item)
                is HouseholdViewHolder -> bindHouseholdViewHolder(holder, item.item?.item)
                is HouseholdWithAdditionalInfoViewHolder -> bindHouseholdWithAdditionalInfoViewHolder(holder, item.item?.item)
            }
        }
    }

    /**
     * Identity is the LDS id alone. Two null holders, or two items whose LDS ids are both null,
     * also count as the same.
     */
    private fun areDirectoryItemsTheSame(o1: DirectoryItemHolder?, o2: DirectoryItemHolder?): Boolean {
        return o1?.item?.directoryItemLdsId == o2?.item?.directoryItemLdsId
    }

    /**
     * Entries of different type are never the same. Rows must also share their holder class, so a
     * DirectoryIndividual and a DirectoryIndividualWithInfo with equal LDS ids count as different
     * items. The diff then replaces the row instead of rebinding it, and the replacement gets the
     * other layout.
     */
    override fun areItemsTheSame(oldItem: ListItemWithHeader<DirectoryItemHolder, String>, newItem: ListItemWithHeader<DirectoryItemHolder, String>): Boolean {
        if (oldItem.type != newItem.type)
            return false

        return when (oldItem.type) {
            1 -> {
                when (oldItem.item) {
                    is DirectoryIndividual -> newItem.item is DirectoryIndividual && areDirectoryItemsTheSame(oldItem.item, newItem.item)
                    is DirectoryIndividualWithInfo -> newItem.item is DirectoryIndividualWithInfo && areDirectoryItemsTheSame(oldItem.item, newItem.item)
                    is DirectoryHousehold -> newItem.item is DirectoryHousehold && areDirectoryItemsTheSame(oldItem.item, newItem.item)
                    is DirectoryHouseholdWithInfo -> newItem.item is DirectoryHouseholdWithInfo && areDirectoryItemsTheSame(oldItem.item, newItem.item)
                    else -> false
                }
            }
            // Headers are identified by their text, so renaming a section counts as removing one
            // header and inserting another.
            2 -> {
                oldItem.header == newItem.header
            }
            else -> false
        }
    }

    /**
     * Only title and subtitle are compared for rows. A change to the id or LDS id alone, which
     * drive the thumbnail, does not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: ListItemWithHeader<DirectoryItemHolder, String>, newItem: ListItemWithHeader<DirectoryItemHolder, String>): Boolean {
        return when (oldItem.type) {
            1 -> oldItem.item?.item?.directoryItemTitle == newItem.item?.item?.directoryItemTitle
                    && oldItem.item?.item?.directoryItemSubtitle == newItem.item?.item?.directoryItemSubtitle
            2 -> oldItem.header == newItem.header
            else -> false
        }
    }

    /**
     * The sticky-header library receives the current items converted by toStickyHeaderList.
     */
    override fun getAdapterData() = items.toStickyHeaderList()

    /**
     * The fast-scroll popup shows the section header of the row at that position, or an empty
     * string when it has no header.
     */
    override fun getPopupText(position: Int, id: Long): String = items[position].header ?: ""

    /**
     * Rows under the same header share a section ID. For example, every entry headed "B" gets
     * "B".hashCode() as its ID, and entries without a header all get 0.
     */
    override fun getSectionId(position: Int) = items[position].header?.hashCode()?.toLong() ?: 0L

    /**
     * Each holder only inflates its layout; views are reached through the synthetic itemView
     * properties when binding.
     */
    class ThumbnailViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name, parent, false))

    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_alpha_header_sticky, parent, false))

    class ThumbnailWithAdditionalInfoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name_and_additional_info, parent, false))

    class HouseholdViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.directory_household_name, parent, false))

    class HouseholdWithAdditionalInfoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.directory_household_name_and_additional_info, parent, false))

    /**
     * The individual id is set on the thumbnail before loadPhoto is called with the LDS id.
     */
    private fun bindIndividualViewHolder(holder: ThumbnailViewHolder, item: DirectoryItem?) {
        /**
         * With a null item nothing is written, so a recycled holder keeps whatever text and photo
         * it showed before.
         */
        if (item == null) return
        val name = item.directoryItemTitle
        val individualId = item.directoryItemId
        val individualLdsId = item.directoryItemLdsId

        holder.itemView.individual_thumbnail_image_view.setIndividualId(individualId)
        holder.itemView.individual_thumbnail_image_view.loadPhoto(individualLdsId)
        holder.itemView.name.text = stringUtil.getHighlightedLastName(name)
    }

    private fun bindIndividualWithAdditionalInfoViewHolder(holder: ThumbnailWithAdditionalInfoViewHolder, item: DirectoryItem?) {
        if (item == null) return
        val name = item.directoryItemTitle
        val additionalInfo = item.directoryItemSubtitle
        val individualId = item.directoryItemId
        val individualLdsId = item.directoryItemLdsId

        holder.itemView.individual_thumbnail_image_view.setIndividualId(individualId)
        holder.itemView.individual_thumbnail_image_view.loadPhoto(individualLdsId)
        holder.itemView.name.text = stringUtil.getHighlightedLastName(name)
        holder.itemView.additionalInfo.text = additionalInfo
    }

    /**
     * Household rows have no thumbnail, so only the highlighted title is set.
     */
    private fun bindHouseholdViewHolder(holder: HouseholdViewHolder, item: DirectoryItem?) {
        if (item == null) return
        val name = item.directoryItemTitle

        holder.itemView.name.text = stringUtil.getHighlightedLastName(name)
    }

    private fun bindHouseholdWithAdditionalInfoViewHolder(holder: HouseholdWithAdditionalInfoViewHolder, item: DirectoryItem?) {
        if (item == null) return
        val name = item.directoryItemTitle
        val additionalInfo = item.directoryItemSubtitle

        holder.itemView.name.text = stringUtil.getHighlightedLastName(name)
        holder.itemView.additionalInfo.text = additionalInfo
    }

    /**
     * The view types are the layout resource IDs themselves, which keeps them distinct and lets
     * onCreateViewHolder tie each type to the layout it inflates.
     */
    companion object {
        const val INDIVIDUAL_VIEW = R.layout.individual_thumbnail_with_name
        const val INDIVIDUAL_VIEW_WITH_INFO = R.layout.individual_thumbnail_with_name_and_additional_info
        const val HOUSEHOLD = R.layout.directory_household_name
        const val HOUSEHOLD_WITH_INFO = R.layout.directory_household_name_and_additional_info
        const val HEADER = R.layout.list_item_default_alpha_header_sticky
    }
}
