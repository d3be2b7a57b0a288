/*
 * Shows a mixed list of organization rows and calling rows in a RecyclerView, using ListAdapter so
 * each newly submitted list is diffed against the old one. An item's subtype picks its view type,
 * the view type picks the holder that is created, and the holder type picks the bind method, so
 * these three must change together. Clicks go to the view model: organization rows hand over the
 * item at the clicked position, while calling rows hand over their thumbnail view. DIFF_CALLBACK
 * decides which rows are kept, rebound or replaced when lists change.
 */
package org.valnoria.ldstools.ux.organization.listitem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemTextBinding
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class OrganizationListItemAdapter(
    private val viewModel: OrganizationListItemsViewModel,
) : ListAdapter<OrgListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Layout resource ids double as view type ids, because they are distinct ints and need no
         * separate constants.
         */
        private val VIEW_TYPE_INDIVIDUAL = R.layout.individual_thumbnail_with_name_and_additional_info
        private val VIEW_TYPE_TEXT = R.layout.list_item_text

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<OrgListItem> = object : DiffUtil.ItemCallback<OrgListItem>() {
            // Organizations match on uuid plus unit number, and callings on uuid plus household
            // uuid. A change of subtype never matches, so DiffUtil removes the old row and inserts
            // a new one.
            override fun areItemsTheSame(oldItem: OrgListItem, newItem: OrgListItem): Boolean {
                return when (oldItem) {
                    is OrgListItem.Org -> newItem is OrgListItem.Org &&
                            oldItem.org.uuid == newItem.org.uuid &&
                            oldItem.org.unitNumber == newItem.org.unitNumber
                    is OrgListItem.Calling -> newItem is OrgListItem.Calling &&
                            oldItem.individual.uuid == newItem.individual.uuid &&
                            oldItem.individual.householdUuid == newItem.individual.householdUuid
                }
            }

            // Organization rows compare only the name, the single field bindOrg shows. Calling
            // rows compare the whole individual with equals.
            override fun areContentsTheSame(oldItem: OrgListItem, newItem: OrgListItem): Boolean {
                return when (oldItem) {
                    is OrgListItem.Org -> newItem is OrgListItem.Org &&
                            oldItem.org.name == newItem.org.name
                    is OrgListItem.Calling -> newItem is OrgListItem.Calling &&
                            oldItem.individual == newItem.individual
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is OrgListItem.Calling -> VIEW_TYPE_INDIVIDUAL
            is OrgListItem.Org -> VIEW_TYPE_TEXT
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_INDIVIDUAL -> IndividualViewHolder(parent).apply {
                setOnClickListener {
                    // Passes this holder's thumbnail view rather than the item, so the view model
                    // gets the view whose uuids bindCalling last set.
                    viewModel.onIndividualClick(binding.individualThumbnailImageView)
                }
            }
            else -> TextViewHolder(parent).apply {
                setOnClickListener {
                    // The lambda's argument is used as the adapter position. A non-Org item at
                    // that position reaches the view model as null.
                    viewModel.onOrganizationClick(getItem(it) as? OrgListItem.Org)
                }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder type follows the view type from getItemViewType, so each holder meets its own
        // subtype. The safe casts in the bind methods just skip anything else.
        when (holder) {
            is TextViewHolder -> bindOrg(holder, item)
            is IndividualViewHolder -> bindCalling(holder, item)
        }
    }

    private fun bindOrg(holder: TextViewHolder, item: OrgListItem) {
        (item as? OrgListItem.Org)?.org?.let { org ->
            holder.binding.text1.text = org.name
        }
    }

    private fun bindCalling(holder: IndividualViewHolder, item: OrgListItem) {
        (item as? OrgListItem.Calling)?.individual?.let { individual ->
            holder.binding.individualThumbnailImageView.apply {
                setIndividualUuid(individual.uuid)
                setHouseholdUuid(individual.householdUuid)
                loadPhoto(individual.unitNumber, individual.individualId.toString())
            }
            holder.binding.name.text = StringUtil.getHighlightedLastName(individual.displayName)
            holder.binding.additionalInfo.apply {
                text = individual.calling
                // A null or blank calling hides the line, so "  " gives GONE and no empty gap is
                // left under the name.
                visibility = if (individual.calling?.isNotBlank() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    class TextViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemTextBinding>(R.layout.list_item_text, parent)

    class IndividualViewHolder(parent: ViewGroup) :
        BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
            R.layout.individual_thumbnail_with_name_and_additional_info,
            parent
        )
}
