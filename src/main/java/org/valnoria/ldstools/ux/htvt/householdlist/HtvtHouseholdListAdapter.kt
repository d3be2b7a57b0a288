/*
 * Shows a RecyclerView list that mixes section headers, households and individuals, and picks a
 * row layout from each item's runtime type. getItemViewType maps an item to a layout id.
 * onCreateViewHolder inflates that layout and wires the click callbacks. onBindViewHolder fills
 * the row's views from the item. areItemsTheSame and areContentsTheSame let the diffing base
 * adapter decide which rows moved and which need rebinding.
 */
package org.valnoria.ldstools.ux.htvt.householdlist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import kotlinx.android.synthetic.main.individual_thumbnail_with_name.view.*
import kotlinx.android.synthetic.main.list_item_default_header_sticky.view.*
import kotlinx.android.synthetic.main.list_item_text.view.*
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.HeaderStringRes
import org.valnoria.ldstools.model.component.HtvtHousehold
import org.valnoria.ldstools.model.component.HtvtIndividual
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class HtvtHouseholdListAdapter : RecyclerViewDiffAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Called with the household in the tapped row. The default does nothing, so taps have no
     * effect until a caller assigns this.
     */
    var onHomeTeachingHouseholdClick: (HtvtHousehold) -> Unit = {}
    /**
     * Receives the tapped thumbnail view, not the individual. The individual's id was set on that
     * view during binding.
     */
    var onVisitingTeachingClick: (IndividualThumbnailImageView) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // Any item that is not one of the three known types gives VIEW_TYPE_UNDEFINED, which
        // onCreateViewHolder rejects by throwing.
        return when (items[position]) {
            is HeaderStringRes -> HEADER
            is HtvtHousehold -> HOUSEHOLD
            is HtvtIndividual -> INDIVIDUAL
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> HeaderViewHolder(parent)
            HOUSEHOLD -> HouseholdViewHolder(parent).apply {
                // The item is looked up by position when the tap happens, not when the row is
                // bound. The cast relies on that position still holding a household.
                setOnClickListener { itemPosition ->
                    onHomeTeachingHouseholdClick(items[itemPosition] as HtvtHousehold)
                }
            }
            INDIVIDUAL -> ThumbnailViewHolder(parent).apply {
                setOnClickListener {
                    // Passes the image view itself, so the caller can read its individual id or
                    // use it as a shared view.
                    itemView.individual_thumbnail_image_view.also { thumbnailImageView ->
                        onVisitingTeachingClick(thumbnailImageView)
                    }
                }
            }
            else -> error("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The casts are safe only because holder type and item type both come from getItemViewType
        // for the same position.
        when (holder) {
            is HeaderViewHolder ->
                (item as HeaderStringRes).let { header ->
                    with(holder.itemView) {
                        list_view_header_name.setText(header.stringRes)
                    }
                }
            is HouseholdViewHolder ->
                (item as HtvtHousehold).let { household ->
                    with(holder.itemView) {
                        text1.text = household.name
                    }
                }
            is ThumbnailViewHolder ->
                (item as HtvtIndividual).let { individual ->
                    with(holder.itemView) {
                        name.text = individual.name
                        // The id is set before the photo loads, so the view carries the id that
                        // its click callback will expose.
                        individual_thumbnail_image_view.setIndividualId(individual.individualId)
                        individual_thumbnail_image_view.loadPhoto(individual.individualLdsId)
                    }
                }
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any header matches any other header. Households and individuals match by id, so a
        // renamed household is treated as the same row with changed content.
        return when (oldItem) {
            is HeaderStringRes -> newItem is HeaderStringRes
            is HtvtHousehold -> newItem is HtvtHousehold && oldItem.householdId == newItem.householdId
            is HtvtIndividual -> newItem is HtvtIndividual && oldItem.individualId == newItem.individualId
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only the name or the string resource is compared. A change to another field, such as
        // individualLdsId, will not rebind the row or reload the photo.
        return when (oldItem) {
            is HeaderStringRes -> newItem is HeaderStringRes && oldItem.stringRes == newItem.stringRes
            is HtvtHousehold -> newItem is HtvtHousehold && oldItem.name == newItem.name
            is HtvtIndividual -> newItem is HtvtIndividual && oldItem.name == newItem.name
            else -> false
        }
    }

    companion object {
        private const val VIEW_TYPE_UNDEFINED = 0
        /**
         * Each view type is its layout resource id, so one constant both tags the row and names
         * the layout to inflate.
         */
        private const val HEADER = R.layout.list_item_default_header_sticky
        private const val HOUSEHOLD = R.layout.list_item_text
        private const val INDIVIDUAL = R.layout.individual_thumbnail_with_name
    }

    /**
     * The layout is inflated with attachToRoot false, because RecyclerView attaches the row to the
     * parent itself.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(HEADER, parent, false))
    class HouseholdViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(HOUSEHOLD, parent, false))
    class ThumbnailViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(INDIVIDUAL, parent, false))
}
