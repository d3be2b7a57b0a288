/*
 * Renders one flat list that mixes sticky header rows and individual rows, all built from
 * ListItemWithHeader items. The item's type picks the row: 1 is an individual and 2 is a header.
 * That same code drives view holder creation, binding and DiffUtil. Clicks on an individual row go
 * to the view model as the thumbnail view. DIFF_CALLBACK first matches types, then defers to
 * BirthdayIndividual's own comparisons or to the header text.
 */
package org.valnoria.ldstools.ux.birthday.age

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.model.data.individual.BirthdayIndividual
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class BirthdayListByAgeAdapter(private val viewModel: BirthdayListByAgeViewModel) :
    ListAdapter<ListItemWithHeader<out BirthdayIndividual, out String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // The item's type is returned as the view type unchanged, so any type other than 1 or 2
        // reaches onCreateViewHolder and throws there.
        return getItem(position).type
    }

    // View types: 1 = individual row, 2 = header row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The listener is attached once per holder and passes only the thumbnail view, not
                // the row's item or position.
                IndividualViewHolder(parent).also { holder ->
                    holder.setOnClickListener {
                        viewModel.individualClicked(holder.binding.individualThumbnailImageView)
                    }
                }
            }
            2 -> {
                HeaderViewHolder(parent)
            }
            else -> error("Invalid ViewType [$viewType]")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.listViewHeaderName.text = item.header
            }
            is IndividualViewHolder -> {
                // item.item is nullable, and bindIndividual returns at once when it is null.
                holder.bindIndividual(item.item)
            }
        }
    }

    private fun IndividualViewHolder.bindIndividual(individual: BirthdayIndividual?) {
        individual ?: return
        binding.run {
            // A missing individualUuid is passed as an empty string.
            individualThumbnailImageView.setIndividualUuid(individual.individualUuid.orEmpty())
            individualThumbnailImageView.setHouseholdUuid(individual.householdUuid)
            // The photo is looked up by unit number and the string form of individualId.
            individualThumbnailImageView.loadPhoto(individual.unitNumber, individual.individualId.toString())
            name.text = individual.name
            additionalInfo.text = individual.additionalInfo
            // Hidden for null, empty or whitespace-only text, so "  " hides the line and frees its
            // space.
            additionalInfo.isGone = individual.additionalInfo.isNullOrBlank()
        }
    }

    class IndividualViewHolder(parent: ViewGroup) :
        BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(R.layout.individual_thumbnail_with_name_and_additional_info, parent)

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderStickyBinding>(R.layout.list_item_default_header_sticky, parent)

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<out BirthdayIndividual, out String>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<out BirthdayIndividual, out String>,
                    newItem: ListItemWithHeader<out BirthdayIndividual, out String>
                ): Boolean {
                    // Rows of different types are never the same item, so a header replaced by an
                    // individual is treated as a removal plus an insertion.
                    if (oldItem.type != newItem.type) return false
                    return when (oldItem.type) {
                        1 -> {
                            // A null old item never matches; otherwise the individual's own
                            // areItemsTheSame decides.
                            oldItem.item?.areItemsTheSame(newItem.item) ?: false
                        }
                        2 -> {
                            oldItem.header == newItem.header
                        }
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<out BirthdayIndividual, out String>,
                    newItem: ListItemWithHeader<out BirthdayIndividual, out String>
                ): Boolean {
                    // DiffUtil calls this only after areItemsTheSame returned true, so both types
                    // already agree here.
                    return when (oldItem.type) {
                        1 -> {
                            oldItem.item?.areContentsTheSame(newItem.item) ?: false
                        }
                        2 -> {
                            // Headers have no other data, so identity and contents are both their
                            // text; "12" versus "12" counts as unchanged.
                            oldItem.header == newItem.header
                        }
                        else -> false
                    }
                }
            }
    }
}
