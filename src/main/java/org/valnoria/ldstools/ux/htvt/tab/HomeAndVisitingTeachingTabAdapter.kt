/*
 * Shows a mixed list of items in a RecyclerView, where each item's runtime class picks a view
 * type, that view type picks a view holder and layout, and binding fills in a name, a thumbnail
 * and, for companions, a label. getItemViewType, onCreateViewHolder and onBindViewHolder each
 * switch on the same set of item classes, so a new item kind must be added to all three and to
 * both diff callbacks. Click callbacks are set by the host and are read each time a click happens.
 * The diff callbacks match items by their id field and then compare the fields that binding shows.
 */
package org.valnoria.ldstools.ux.htvt.tab

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.AssignedTeacher
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.HeaderString
import org.valnoria.ldstools.model.component.HtFamilyAssignmentWithName
import org.valnoria.ldstools.model.component.HtvtCompanion
import org.valnoria.ldstools.model.component.VtSisterAssignmentWithName
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

import timber.log.Timber

class HomeAndVisitingTeachingTabAdapter : RecyclerViewDiffAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * View type codes; 0 marks an item of no known class, and onCreateViewHolder throws when asked
     * for it.
     */
    companion object {
        private const val VIEW_TYPE_UNDEFINED = 0
        private const val VIEW_TYPE_ASSIGNED_TEACHER = 1
        private const val VIEW_TYPE_HTVT_COMPANION = 2
        private const val VIEW_TYPE_VT_SISTER_ASSIGNMENT = 3
        private const val VIEW_TYPE_HT_FAMILY_ASSIGNMENT = 4
        private const val VIEW_TYPE_DIVIDER = 5
        private const val VIEW_TYPE_HEADER = 6
    }

    /**
     * Each callback defaults to a no-op; the click listeners read these properties at click time,
     * so assigning them after holders exist still takes effect.
     */
    var onAssignedTeacherClick: (AssignedTeacher, IndividualThumbnailImageView) -> Unit = { _, _ -> }
    var onCompanionClick: (HtvtCompanion, IndividualThumbnailImageView) -> Unit = { _, _ -> }
    var onVtSisterAssignmentClick: (VtSisterAssignmentWithName, IndividualThumbnailImageView) -> Unit = { _, _ -> }
    /**
     * Unlike the other three callbacks, this one receives no thumbnail view.
     */
    var onHtFamilyAssignmentClick: (HtFamilyAssignmentWithName) -> Unit = { _ -> }

    /**
     * An item of an unlisted class is logged and mapped to VIEW_TYPE_UNDEFINED, which then makes
     * onCreateViewHolder throw, so such an item still fails after the log entry.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AssignedTeacher -> VIEW_TYPE_ASSIGNED_TEACHER
            is HtvtCompanion -> VIEW_TYPE_HTVT_COMPANION
            is VtSisterAssignmentWithName -> VIEW_TYPE_VT_SISTER_ASSIGNMENT
            is HtFamilyAssignmentWithName -> VIEW_TYPE_HT_FAMILY_ASSIGNMENT
            is Divider -> VIEW_TYPE_DIVIDER
            is HeaderString -> VIEW_TYPE_HEADER
            else -> {
                Timber.e("Invalid view type, ${items[position]::class.java.name}, with value, ${items[position]}, at position $position")
                VIEW_TYPE_UNDEFINED
            }
        }
    }

    /**
     * Each listener gets the clicked position and casts items[position] to the class that produced
     * this view type; the cast holds only while that position still holds an item of that class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ASSIGNED_TEACHER -> AssignedTeacherViewHolder(parent).apply {
                setOnClickListener { position ->
                    onAssignedTeacherClick(
                        items[position] as AssignedTeacher,
                        itemView.findViewById(R.id.individual_thumbnail_image_view)
                    )
                }
            }
            VIEW_TYPE_HTVT_COMPANION -> HtvtCompanionViewHolder(parent).apply {
                setOnClickListener { position ->
                    onCompanionClick(
                        items[position] as HtvtCompanion,
                        itemView.findViewById(R.id.individual_thumbnail_image_view)
                    )
                }
            }
            VIEW_TYPE_VT_SISTER_ASSIGNMENT -> VtSisterAssignmentViewHolder(parent).apply {
                setOnClickListener { position ->
                    onVtSisterAssignmentClick(
                        items[position] as VtSisterAssignmentWithName,
                        itemView.findViewById(R.id.individual_thumbnail_image_view)
                    )
                }
            }
            VIEW_TYPE_HT_FAMILY_ASSIGNMENT -> HtFamilyAssignmentViewHolder(parent).apply {
                setOnClickListener { position ->
                    onHtFamilyAssignmentClick(items[position] as HtFamilyAssignmentWithName)
                }
            }
            // Divider and header rows get no click listener.
            VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }
    }

    /**
     * The casts depend on getItemViewType having routed this item's class to this holder class;
     * the divider row has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        when (holder) {
            is AssignedTeacherViewHolder -> {
                val i = item as AssignedTeacher
                bindThumbnailViewHolder(holder, i.name, i.individualId, i.individualLdsId)
            }
            is HtvtCompanionViewHolder -> {
                val i = item as HtvtCompanion
                bindCompanionViewHolder(holder, i.name, i.label, i.individualId, i.individualLdsId)
            }
            is VtSisterAssignmentViewHolder -> {
                val i = item as VtSisterAssignmentWithName
                bindThumbnailViewHolder(holder, i.name, i.individualId, i.individualLdsId)
            }
            is HtFamilyAssignmentViewHolder -> {
                val i = item as HtFamilyAssignmentWithName
                bindHouseholdViewHolder(holder, i.name, i.householdId)
            }
            is DividerViewHolder -> Unit
            is HeaderViewHolder -> {
                val i = item as HeaderString
                // Header rows show only the header's text.
                holder.itemView.findViewById<TextView>(R.id.list_view_header_name).text = i.text
            }
        }
    }

    /**
     * The thumbnail's individualId is set from one id while the photo is loaded by the other. The
     * label goes into additionalInfo, a view that only the companion layout inflates.
     */
    private fun bindCompanionViewHolder(holder: RecyclerView.ViewHolder, name: CharSequence, label: CharSequence, individualId: Long, individualLdsId: Long) {
        holder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view)
            .individualId = individualId
        holder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view).loadPhoto(individualLdsId)
        holder.itemView.findViewById<TextView>(R.id.name).text = name
        holder.itemView.findViewById<TextView>(R.id.additionalInfo).text = label
    }

    /**
     * Teacher and sister rows share this binder and the layout without additionalInfo.
     */
    private fun bindThumbnailViewHolder(holder: RecyclerView.ViewHolder, name: CharSequence, individualId: Long, individualLdsId: Long) {
        holder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view)
            .individualId = individualId
        holder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view).loadPhoto(individualLdsId)
        holder.itemView.findViewById<TextView>(R.id.name).text = name
    }

    /**
     * A household row loads no photo, so resetImage clears whatever image a recycled holder last
     * showed. The household id is stored in the thumbnail's individualId field.
     */
    private fun bindHouseholdViewHolder(holder: RecyclerView.ViewHolder, name: CharSequence, householdId: Long) {
        holder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view).resetImage()
        holder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view).individualId = householdId
        holder.itemView.findViewById<TextView>(R.id.name).text = name
    }

    /**
     * Identity is the individual or household id within each class, so an item that changes class
     * is treated as removed and inserted. Every Divider matches any Divider and every HeaderString
     * matches any HeaderString, so a header changing from "A" to "B" counts as a content change of
     * the same item, not as a new item. Unknown classes never match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
        is AssignedTeacher -> (newItem is AssignedTeacher && oldItem.individualId == newItem.individualId)
        is HtvtCompanion -> (newItem is HtvtCompanion && oldItem.individualId == newItem.individualId)
        is VtSisterAssignmentWithName -> (newItem is VtSisterAssignmentWithName && oldItem.individualId == newItem.individualId)
        is HtFamilyAssignmentWithName -> (newItem is HtFamilyAssignmentWithName && oldItem.householdId == newItem.householdId)
        is Divider -> (newItem is Divider)
        is HeaderString -> (newItem is HeaderString)
        else -> false
    }

    /**
     * Called only for pairs that areItemsTheSame accepted; a false result makes the list rebind
     * that row. Dividers carry nothing to show, so they are always equal.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
        is AssignedTeacher -> oldItem.compareContents(newItem)
        is HtvtCompanion -> oldItem.compareContents(newItem)
        is VtSisterAssignmentWithName -> oldItem.compareContents(newItem)
        is HtFamilyAssignmentWithName -> oldItem.compareContents(newItem)
        is Divider -> true
        is HeaderString -> oldItem.compareContents(newItem)
        else -> false
    }

    /**
     * The type check is repeated here because areContentsTheSame dispatches only on the old item's
     * class. Ids, photo id and name are compared, which is what bindThumbnailViewHolder displays.
     */
    private fun AssignedTeacher.compareContents(other: Any): Boolean =
        other is AssignedTeacher && individualId == other.individualId
                && individualLdsId == other.individualLdsId
                && name == other.name

    /**
     * The label is compared as well because the companion row displays it in additionalInfo.
     */
    private fun HtvtCompanion.compareContents(other: Any): Boolean =
        other is HtvtCompanion && individualId == other.individualId
                && individualLdsId == other.individualLdsId
                && name == other.name
                && label == other.label

    private fun VtSisterAssignmentWithName.compareContents(other: Any): Boolean =
        other is VtSisterAssignmentWithName && individualId == other.individualId && individualLdsId == other.individualLdsId
                && name == other.name

    /**
     * Only householdId and name are compared, matching the two values bindHouseholdViewHolder
     * uses.
     */
    private fun HtFamilyAssignmentWithName.compareContents(other: Any): Boolean =
        other is HtFamilyAssignmentWithName && householdId == other.householdId && name == other.name

    /**
     * Header equality is by text alone, the only value its row shows.
     */
    private fun HeaderString.compareContents(other: Any): Boolean =
        other is HeaderString && text == other.text

    // region ViewHolders

    class AssignedTeacherViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name, parent, false)
    )

    /**
     * This is the only holder whose layout has the additionalInfo view that
     * bindCompanionViewHolder fills.
     */
    class HtvtCompanionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name_and_additional_info, parent, false)
    )

    class VtSisterAssignmentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name, parent, false)
    )

    /**
     * The family row reuses the same thumbnail-with-name layout as teacher and sister rows, so it
     * has the thumbnail view that bindHouseholdViewHolder resets.
     */
    class HtFamilyAssignmentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name, parent, false)
    )

    /**
     * The divider layout is inflated and never bound.
     */
    class DividerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.horizontal_separator_with_left_margin_72dp_no_padding, parent, false)
    )

    /**
     * The header layout supplies the list_view_header_name view that onBindViewHolder fills.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_header, parent, false)
    )

    // endregion ViewHolders
}
