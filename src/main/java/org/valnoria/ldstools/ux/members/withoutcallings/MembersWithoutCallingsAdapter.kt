/*
 * Shows a RecyclerView list that mixes header rows and member rows, built from ListItemWithHeader
 * items. Each item's type field drives everything: 1 is a member row and 2 is a header row.
 * getItemViewType returns that type, onCreateViewHolder picks the holder from it, and
 * onBindViewHolder fills the holder in. A member row shows a thumbnail photo, the name with its
 * last name highlighted, an age suffix for youth, and the unit name when showUnit is true.
 * DIFF_CALLBACK lets ListAdapter work out row changes when a new list is submitted.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.model.data.AgeGroup
import org.valnoria.ldstools.model.data.position.MemberWithoutCalling
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MembersWithoutCallingsAdapter(
    private val viewModel: MembersWithoutCallingsViewModel,
    private val stringUtil: StringUtil,
    private val dateUtil: DateUtil,
) : ListAdapter<ListItemWithHeader<MemberWithoutCalling, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view types 1 and 2 are accepted; any other value throws IllegalStateException via
        // error().
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            // child (individual) row
            1 -> {
                IndividualViewHolder(parent).apply {
                    // The listener is attached once per holder at creation, not on every bind. It
                    // hands the view model this holder's thumbnail view rather than an item or a
                    // position.
                    setOnClickListener {
                        viewModel.individualClicked(binding.individualThumbnailImageView)
                    }
                }
            }

            // header row
            2 -> HeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // These type values must match the cases handled in onCreateViewHolder and in
        // DIFF_CALLBACK.
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItemWithHeader = getItem(position)
        when (holder) {
            is IndividualViewHolder -> {
                bindChildViewHolder(holder, listItemWithHeader.item)
            }

            is HeaderViewHolder -> {
                // The header is treated as a string resource id and set as the row's text.
                holder.binding.listViewHeaderName.setText(listItemWithHeader.header ?: 0)
            }
        }
    }

    private fun bindChildViewHolder(viewHolder: IndividualViewHolder, memberWithoutCalling: MemberWithoutCalling?) {
        if (memberWithoutCalling != null) {
            val lastName = StringUtil.getHighlightedLastName(memberWithoutCalling.displayName)

            val context = viewHolder.itemView.context

            val ageCharSeq = getAgeCharSeq(context, memberWithoutCalling)

            // Holders are recycled across members, so both ids and the photo are set again on
            // every bind.
            viewHolder.binding.individualThumbnailImageView.individualUuid = memberWithoutCalling.individualUuid
            viewHolder.binding.individualThumbnailImageView.householdUuid = memberWithoutCalling.householdUuid
            viewHolder.binding.individualThumbnailImageView.loadPhoto(
                memberWithoutCalling.unitNumber,
                memberWithoutCalling.individualId
            )

            viewHolder.binding.name.apply {
                // For example, a youth aged 14 shows the highlighted name followed by " - 14" in
                // the secondary text colour.
                text = SpannableStringBuilder.valueOf(lastName).append(ageCharSeq)

            }
            viewHolder.binding.additionalInfo.apply {
                text = memberWithoutCalling.unitName
                // GONE rather than INVISIBLE, so a hidden unit line takes up no space in the row.
                visibility = if (memberWithoutCalling.showUnit) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns an empty string for any age group other than YOUTH, and also when getAge returns
     * null. Otherwise it returns " - age" coloured with the theme's textColorSecondary attribute.
     */
    private fun getAgeCharSeq(context: Context, memberWithoutCalling: MemberWithoutCalling) =
        if (memberWithoutCalling.ageGroup != AgeGroup.YOUTH) ""
        else {
            val age = dateUtil.getAge(memberWithoutCalling.birthDate)
            if (age != null)
                stringUtil.colorText(
                    " - $age",
                    LdsDrawableUtil.resolvedColorIntResourceId(context, android.R.attr.textColorSecondary)
                )
            else ""
        }

    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
        R.layout.individual_thumbnail_with_name_and_additional_info, parent
    )

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderStickyBinding>(R.layout.list_item_default_header_sticky, parent)

    companion object {
        /**
         * Compares rows so that ListAdapter can animate only the rows that changed.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<MemberWithoutCalling, Int>>() {
            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<MemberWithoutCalling, Int>,
                newItem: ListItemWithHeader<MemberWithoutCalling, Int>
            ): Boolean {
                return when {
                    // A header and a member row are never treated as the same row.
                    oldItem.type != newItem.type -> false
                    oldItem.type == 2 -> oldItem.header == newItem.header
                    // Member rows count as the same row only when both the individual and
                    // household uuids match; header rows match on their header value.
                    oldItem.type == 1 -> oldItem.item?.individualUuid == newItem.item?.individualUuid
                            && oldItem.item?.householdUuid == newItem.item?.householdUuid

                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<MemberWithoutCalling, Int>,
                newItem: ListItemWithHeader<MemberWithoutCalling, Int>
            ): Boolean {
                // Only the old item's type is checked here. DiffUtil calls this only after
                // areItemsTheSame returned true, and that already requires both types to be equal.
                return when (oldItem.type) {
                    2 -> oldItem.header == newItem.header
                    // Member rows rely on MemberWithoutCalling's equals to decide whether the row
                    // needs rebinding.
                    1 -> oldItem.item == newItem.item
                    else -> false
                }
            }
        }
    }
}
