/*
 * Shows a mixed RecyclerView list of individuals, each with a thumbnail and name, and two-line
 * callings or classes entries that may be indented. getItemViewType maps each item's class and
 * indent flag to a layout resource id. onCreateViewHolder turns that id into a matching holder,
 * and onBindViewHolder fills the holder according to its class. Taps on individual rows are passed
 * to onHouseholdMemberClick, and the companion's DiffUtil callback decides which rows match when a
 * new list is submitted.
 */
package org.valnoria.ldstools.ux.callingsandclasses

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemTitleWithSubtitle72dpStartBinding
import org.valnoria.ldstools.databinding.ListItemTitleWithSubtitleBinding
import org.valnoria.ldstools.model.component.IndividualWithDisplayInformation
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class CallingsAndClassesTabAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Called with the tapped individual and its thumbnail view; the default does nothing. The
     * click lambda reads this property at tap time, so assigning it later also affects rows
     * already created.
     */
    var onHouseholdMemberClick: (IndividualWithDisplayInformation, IndividualThumbnailImageView) -> Unit =
        { _, _ -> }

    /**
     * Any item that is neither class gets VIEW_TYPE_UNDEFINED (0), which onCreateViewHolder
     * rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is IndividualWithDisplayInformation -> VIEW_TYPE_INDIVIDUAL_WITH_NAME
            is CallingsClassesDisplayItem -> if (item.indent) VIEW_TYPE_TWO_LINE_WITH_START_MARGIN else VIEW_TYPE_TWO_LINE
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_INDIVIDUAL_WITH_NAME -> ThumbnailWithNameViewHolder(parent = parent).apply {
                // The cast holds because this holder is only created for the individual view type,
                // which getItemViewType gives only to IndividualWithDisplayInformation items.
                setOnClickListener { position ->
                    onHouseholdMemberClick(getItem(position) as IndividualWithDisplayInformation, binding.individualThumbnailImageView)
                }
            }

            VIEW_TYPE_TWO_LINE -> TwoLineViewHolder(parent = parent)

            VIEW_TYPE_TWO_LINE_WITH_START_MARGIN -> TwoLineWithStartMarginViewHolder(parent = parent)

            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ThumbnailWithNameViewHolder -> {
                // Safe by construction: this holder class exists only for positions whose item is
                // an IndividualWithDisplayInformation.
                bindThumbnailViewHolder(holder, item as IndividualWithDisplayInformation)
            }

            is TwoLineViewHolder -> {
                // The bare cast smart-casts item for the next two lines and throws
                // ClassCastException if the item has a different class.
                item as CallingsClassesDisplayItem
                holder.binding.text1.text = item.first
                holder.binding.text2.text = item.second
            }

            is TwoLineWithStartMarginViewHolder -> {
                // Same binding as the unindented case; only the inflated layout differs, which
                // gives the start margin.
                item as CallingsClassesDisplayItem
                holder.binding.text1.text = item.first
                holder.binding.text2.text = item.second
            }
        }
    }

    private fun bindThumbnailViewHolder(holder: ThumbnailWithNameViewHolder, individualWithInfo: IndividualWithDisplayInformation) {
        val name = individualWithInfo.name
        val individual = individualWithInfo.individual
        holder.binding.individualThumbnailImageView.apply {
            // The image view is given the individual's and household's uuids, then loads the photo
            // using the unit number and the individual id as a string.
            setIndividualUuid(individual.uuid)
            setHouseholdUuid(individual.householdUuid)
            loadPhoto(individual.unitNumber, individual.individualId.toString())
        }
        holder.binding.name.text = name
    }

    class ThumbnailWithNameViewHolder(parent: ViewGroup) :
        BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(R.layout.individual_thumbnail_with_name_and_additional_info, parent)

    class TwoLineViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemTitleWithSubtitleBinding>(R.layout.list_item_title_with_subtitle, parent)

    class TwoLineWithStartMarginViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemTitleWithSubtitle72dpStartBinding>(R.layout.list_item_title_with_subtitle_72dp_start, parent)

    companion object {
        /**
         * View types reuse layout resource ids, so each is distinct, and none collides with
         * VIEW_TYPE_UNDEFINED, because Android resource ids are never 0.
         */
        private val VIEW_TYPE_INDIVIDUAL_WITH_NAME = R.layout.individual_thumbnail_with_name_and_additional_info
        private val VIEW_TYPE_TWO_LINE = R.layout.list_item_title_with_subtitle
        private val VIEW_TYPE_TWO_LINE_WITH_START_MARGIN = R.layout.list_item_title_with_subtitle_72dp_start
        private const val VIEW_TYPE_UNDEFINED = 0
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
            // Individuals match on uuid, but display items match whenever their indent flags are
            // equal. For example, two unindented entries with different titles count as the same
            // row, and areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is IndividualWithDisplayInformation -> newItem is IndividualWithDisplayInformation &&
                            oldItem.individual.uuid == newItem.individual.uuid
                    is CallingsClassesDisplayItem -> newItem is CallingsClassesDisplayItem &&
                            oldItem.indent == newItem.indent
                    else -> false
                }
            }

            // Each branch picks the compareContents overload from oldItem's smart-cast type.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is IndividualWithDisplayInformation -> compareContents(oldItem, newItem)
                    is CallingsClassesDisplayItem -> compareContents(oldItem, newItem)
                    else -> false
                }
            }

            private fun compareContents(oldItem: IndividualWithDisplayInformation, newItem: Any): Boolean {
                if (newItem !is IndividualWithDisplayInformation) return false
                return oldItem.areContentsTheSame(newItem)
            }

            private fun compareContents(oldItem: CallingsClassesDisplayItem, newItem: Any): Boolean {
                // Uses ==, so the result depends on CallingsClassesDisplayItem's equals.
                return oldItem == newItem
            }
        }
    }
}
