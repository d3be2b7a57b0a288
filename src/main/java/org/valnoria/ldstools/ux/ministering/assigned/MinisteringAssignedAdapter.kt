/*
 * Feeds a RecyclerView a flat list that mixes alphabetical header rows with ministering assignment
 * rows, each wrapped in ListItemWithHeader. getItemViewType reads the wrapper's type to pick the
 * row kind, and onCreateViewHolder turns that into one of two binding-backed holders.
 * onBindViewHolder then sends the wrapped item or header to its holder. bindAssignment fills
 * assignment rows: it shows either a household name or an individual view, then rebuilds the
 * ministers' thumbnails and names. Every assignment row binding shares the view model passed to
 * the constructor.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DefaultAlphaHeaderStickyItemBinding
import org.valnoria.ldstools.databinding.MinisteringAssignedItemBinding
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MinisteringAssignedAdapter(
    private val viewModel: MinisteringAssignedViewModel,
) : ListAdapter<ListItemWithHeader<MinisteringAssignedItem, CharSequence>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Layout resource ids double as view type ids, so the two types stay distinct and each
         * holder gets the same id for its layout.
         */
        private val VIEW_TYPE_ASSIGNMENT_ITEM = R.layout.ministering_assigned_item
        private val VIEW_TYPE_HEADER = R.layout.default_alpha_header_sticky_item

        // ListItemWithHeader.type: 1 = list item, 2 = header
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<MinisteringAssignedItem, CharSequence>>() {
                // The old item's type decides identity. A header matches only an equal header, and
                // a row with an unknown type never matches, so DiffUtil treats it as removed and
                // re-added.
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<MinisteringAssignedItem, CharSequence>,
                    newItem: ListItemWithHeader<MinisteringAssignedItem, CharSequence>,
                ): Boolean =
                    when (oldItem.type) {
                        // A null old item never matches, even when the new item is null too.
                        1 -> oldItem.item?.areItemsTheSame(newItem.item) ?: false
                        2 -> oldItem.header == newItem.header
                        else -> false
                    }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<MinisteringAssignedItem, CharSequence>,
                    newItem: ListItemWithHeader<MinisteringAssignedItem, CharSequence>,
                ): Boolean =
                    when (oldItem.type) {
                        1 -> oldItem.item?.areContentsTheSame(newItem.item) ?: false
                        2 -> oldItem.header?.equals(newItem.header) ?: false
                        else -> false
                    }
            }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any type other than 1 or 2 throws IllegalStateException through error, naming the
        // wrapper class, its value and the position.
        return when (item.type) {
            1 -> VIEW_TYPE_ASSIGNMENT_ITEM
            2 -> VIEW_TYPE_HEADER
            else -> error("Invalid view type, ${item::class.java.name}, with value, $item, at position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_ASSIGNMENT_ITEM -> AssignmentViewHolder(parent)
                .apply {
                    // The view model is set once per holder at creation because it is the same for
                    // every position. The binding keeps it across later binds.
                    binding.viewModel = viewModel
                }

            VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked and only restates the list's element type. Holders of any other
        // class are left unbound.
        val listItem = getItem(position) as ListItemWithHeader<MinisteringAssignedItem, CharSequence>
        when (holder) {
            is AssignmentViewHolder -> bindAssignment(holder, listItem.item)
            is HeaderViewHolder -> holder.binding.item = listItem.header
        }
    }

    private fun bindAssignment(holder: AssignmentViewHolder, item: MinisteringAssignedItem?) {
        // A null item returns early, so a recycled holder keeps whatever it showed before.
        item ?: return

        holder.binding.item = item
        // Each branch sets the visibility of both views, so a holder recycled from the other
        // assignment kind does not show the hidden view's stale content.
        when (val assignment = item.assignment) {
            is DisplayMinisteringAssigned.DisplayMinisteringHousehold -> {
                holder.binding.householdNameTextView.text = assignment.getDisplayName()
                holder.binding.householdNameTextView.visibility = View.VISIBLE
                holder.binding.individualView.visibility = View.GONE
            }

            is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> {
                holder.binding.individualView.apply {
                    setName(assignment.getDisplayName())
                    setIndividualUuid(assignment.uuid)
                    setHouseholdUuid(assignment.householdUuid)
                    removeClickableBackground()
                }
                holder.binding.individualView.loadPhoto(
                    unitNumber = assignment.unitNumber,
                    individualId = assignment.individualId,
                )
                holder.binding.individualView.visibility = View.VISIBLE
                holder.binding.householdNameTextView.visibility = View.GONE
            }
        }

        holder.binding.ministeringLabelTextView.text = item.type.getReportTitle()

        holder.binding.ministeringMembersThumbnailsLinearLayout.apply {
            // Holders are recycled, so the thumbnails are cleared first; without this, thumbnails
            // from earlier binds would pile up.
            removeAllViews()
            item.ministers.forEach {
                val imageView = IndividualThumbnailImageView(holder.itemView.context)
                val unitNumber = it.unitNumber
                // A thumbnail is added for every minister, but a photo is requested only when both
                // unitNumber and individualId are non-null. The number of thumbnails therefore
                // always equals the number of ministers.
                if (unitNumber != null) {
                    val individualId = it.individualId
                    if (individualId != null)
                        imageView.loadPhoto(unitNumber, individualId = individualId.toString())
                }
                addView(imageView)
            }
        }

        // Names are joined with the default ", " separator, and a missing preferredName falls back
        // to the companion string. For ministers named Sam and null, this gives "Sam, " followed
        // by that string.
        holder.binding.ministeringMemberNamesTextView.text =
                item.ministers.joinToString(transform = {
                    it.preferredName ?: holder.getString(R.string.ministering_companion)
                })
    }

    class AssignmentViewHolder(parent: ViewGroup) :
        BindingViewHolder<MinisteringAssignedItemBinding>(VIEW_TYPE_ASSIGNMENT_ITEM, parent)

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<DefaultAlphaHeaderStickyItemBinding>(VIEW_TYPE_HEADER, parent)
}
