/*
 * Feeds a RecyclerView with a flat list where each entry is either a person row or a sticky
 * header, diffing updates in the background through ListAdapter. The entry's type picks the
 * holder: person rows get the shared view model at creation and are filled with name, info and
 * photo at bind time. Header rows show either a plain string or a month formatted by DateUtil. The
 * diff callback matches people by uuid and headers by equality, then rechecks only the fields a
 * person row shows.
 */
package org.valnoria.ldstools.ux.actioninterview.person

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DefaultHeaderStickyItemBinding
import org.valnoria.ldstools.databinding.IndividualWithInfoItem2Binding
import org.valnoria.ldstools.model.db.member.actioninterviewperson.DisplayActionInterviewIndividual
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class ActionInterviewPersonAdapter(
    private val viewModel: ActionInterviewPersonViewModel,
    private val dateUtil: DateUtil,
) : ListAdapter<ListItemWithHeader<DisplayActionInterviewIndividual, ActionInterviewPersonViewModel.Header>, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * The item's own type value is used directly as the view type, so onCreateViewHolder only
     * accepts the values 1 and 2 that this returns and throws on anything else.
     */
    override fun getItemViewType(position: Int) = getItem(position).type


    // List item types: 1 = individual, 2 = header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val holder = IndividualViewHolder(parent)
                // The view model is set once per holder because every person row shares it, so
                // binding only has to update per-row fields.
                holder.binding.viewModel = viewModel
                holder
            }
            2 -> HeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val individual = getItem(position)
        // Each holder reads only its own half of the entry, and that half may be null.
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, individual.header)
            is IndividualViewHolder -> bindIndividual(holder, individual.item)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, header: ActionInterviewPersonViewModel.Header?) {
        // A StringValue header is shown as it is, a MonthValue goes through dateUtil.formatMonth,
        // and a null header sets the text to null.
        holder.binding.item = when (header) {
            is ActionInterviewPersonViewModel.Header.StringValue -> header.value
            is ActionInterviewPersonViewModel.Header.MonthValue -> dateUtil.formatMonth(header.value)
            else -> null
        }
    }

    private fun bindIndividual(holder: IndividualViewHolder, individual: DisplayActionInterviewIndividual?) {
        holder.binding.preferredName = individual?.getDisplayName()
        holder.binding.additionalInfo = individual?.getAdditionalInfo(holder.itemView.context, dateUtil)
        // The household and person uuids and the photo load need non-null values, so they are set
        // only when an individual is present.
        if (individual != null) {
            holder.binding.individualView.householdUuid = individual.householdUuid
            holder.binding.individualView.individualUuid = individual.uuid
            holder.binding.individualView.loadPhoto(individual.unitNumber, individual.individualId)
        }
    }

    class IndividualViewHolder(parent: ViewGroup) :
        BindingViewHolder<IndividualWithInfoItem2Binding>(VIEW_TYPE_ITEM, parent)

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<DefaultHeaderStickyItemBinding>(VIEW_TYPE_HEADER, parent)

    companion object {
        /**
         * These layout resource ids are what BindingViewHolder is given for each holder kind,
         * separate from the 1 and 2 type values.
         */
        private val VIEW_TYPE_HEADER = R.layout.default_header_sticky_item
        private val VIEW_TYPE_ITEM = R.layout.individual_with_info_item2

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<DisplayActionInterviewIndividual, ActionInterviewPersonViewModel.Header>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<DisplayActionInterviewIndividual, ActionInterviewPersonViewModel.Header>,
                    newItem: ListItemWithHeader<DisplayActionInterviewIndividual, ActionInterviewPersonViewModel.Header>
                ): Boolean {
                    return when {
                        // Type is compared first, so a header and a person never count as the same
                        // entry even if other fields happen to match.
                        oldItem.type != newItem.type -> false
                        oldItem.type == 1 -> oldItem.item?.uuid == newItem.item?.uuid
                        oldItem.type == 2 -> oldItem.header == newItem.header
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<DisplayActionInterviewIndividual, ActionInterviewPersonViewModel.Header>,
                    newItem: ListItemWithHeader<DisplayActionInterviewIndividual, ActionInterviewPersonViewModel.Header>
                ): Boolean {
                    return when (oldItem.type) {
                        1 -> oldItem.item.areItemContentsTheSame(newItem.item)
                        // Headers already matched by full equality in areItemsTheSame, so there is
                        // nothing further to compare.
                        2 -> true
                        else -> false
                    }
                }

                // Only fields the row displays are compared, so other changes do not trigger a
                // rebind. If both sides are null, every safe call yields null on both sides and
                // the result is true.
                private fun DisplayActionInterviewIndividual?.areItemContentsTheSame(newItem: DisplayActionInterviewIndividual?): Boolean {
                    return this?.getDisplayName() == newItem?.getDisplayName() &&
                            this?.unitName == newItem?.unitName &&
                            this?.birthDate == newItem?.birthDate &&
                            this?.status == newItem?.status &&
                            this?.action == newItem?.action
                }
            }
    }
}
