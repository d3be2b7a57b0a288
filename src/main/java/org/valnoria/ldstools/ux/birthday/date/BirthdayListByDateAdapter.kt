/*
 * Shows a birthday list in a RecyclerView, with each date header followed by the individuals under
 * it. Each item carries a type value. That value picks the view holder to inflate, and the diff
 * callback compares headers and individuals by different keys. Clicking a row sends the
 * thumbnail's ids to the view model, which turns them into a navigation event. Items arrive
 * through submitList, and each holder is filled from the item at its position.
 */
package org.valnoria.ldstools.ux.birthday.date

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.model.component.DateHeader
import org.valnoria.ldstools.model.data.individual.BirthdayIndividual
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class BirthdayListByDateAdapter(
    val viewModel: BirthdayListByDateViewModel,
    val dateUtil: DateUtil,
    val stringUtil: StringUtil,
) : ListAdapter<ListItemWithHeader<BirthdayIndividual, DateHeader>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The type stored on each list item decides which holder onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    // View type 1 is an individual row, 2 is a date header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> IndividualViewHolder(parent).apply {
                setOnClickListener {
                    // The ids are read from the thumbnail view when the click happens, not when
                    // the holder is created. bindIndividual resets them on every bind, so a
                    // recycled holder reports the individual it currently shows.
                    viewModel.individualClicked(binding.individualThumbnailImageView)
                }
            }
            2 -> HeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is IndividualViewHolder) {
            bindIndividual(holder, item.item)
        } else if (holder is HeaderViewHolder) {
            // Only header items carry a DateHeader, so a header row shows its text and ignores
            // item.
            holder.binding.item = item.header?.text
        }
    }

    private fun bindIndividual(viewHolder: IndividualViewHolder, individual: BirthdayIndividual?) {
        if (individual != null) {
            viewHolder.binding.individualThumbnailImageView.individualUuid = individual.uuid
            viewHolder.binding.individualThumbnailImageView.householdUuid = individual.householdUuid
            viewHolder.binding.individualThumbnailImageView.loadPhoto(individual.unitNumber, individual.individualId.toString())
            viewHolder.binding.name.text = individual.name
            viewHolder.binding.additionalInfo.text = individual.additionalInfo
            // The view model sets additionalInfo to null for non-stake units, which hides this
            // line entirely.
            viewHolder.binding.additionalInfo.visibility = if (individual.additionalInfo.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<BirthdayIndividual, DateHeader>>() {

            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<BirthdayIndividual, DateHeader>,
                newItem: ListItemWithHeader<BirthdayIndividual, DateHeader>,
            ): Boolean {
                // Items of different types never match, so a header is never treated as a moved
                // row.
                if (oldItem.type != newItem.type) {
                    return false
                }
                return when (oldItem.type) {
                    // Headers are identified by day of year, so a header for the same day is kept
                    // in place even if its text changes. That text change is then caught by
                    // areContentsTheSame.
                    2 -> oldItem.header?.dayOfYear == newItem.header?.dayOfYear
                    // A missing item on the old side counts as a different item.
                    1 -> oldItem.item?.areItemsTheSame(newItem.item) ?: false
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<BirthdayIndividual, DateHeader>,
                newItem: ListItemWithHeader<BirthdayIndividual, DateHeader>,
            ): Boolean =
                when (oldItem.type) {
                    // No type check is needed here, because DiffUtil only asks about contents
                    // after areItemsTheSame returned true, and that method already requires equal
                    // types.
                    2 -> oldItem.header?.text == newItem.header?.text
                    1 -> oldItem.item?.areContentsTheSame(newItem.item) ?: false
                    else -> false
                }
        }
    }

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)
    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
        R.layout.individual_thumbnail_with_name_and_additional_info,
        parent,
    )
}
