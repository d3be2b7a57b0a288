/*
 * Adapts a list of moved-in members, interleaved with string header rows, to a RecyclerView. Each
 * list element carries a type: 1 for a member row and 2 for a header. getItemViewType returns that
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills in header text
 * or member details. The DiffUtil callback in the companion object lets ListAdapter work out row
 * changes when a new list is submitted.
 */
package org.valnoria.ldstools.ux.members.movedin

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.databinding.ListItemMemberMoveInBinding
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedIn
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.ViewBindingViewHolder

/**
 * dateUtil turns each member's move date into the text shown in the records-received line.
 */
class MembersMovedInAdapter(val dateUtil: DateUtil) :
    ListAdapter<ListItemWithHeader<MemberMovedIn, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Row click handlers, no-ops by default. The listeners read these properties at click time, so
     * assigning a new lambda later still takes effect on holders that already exist.
     */
    var onMemberMovedInClick: (MemberMovedIn?) -> Unit = {}
    var onUnitInfoClick: (MemberMovedIn?) -> Unit = {}

    // View types: 1 = member row, 2 = header row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val vh = MemberMoveInViewHolder(parent)

                // The lambda's argument is passed to getItem as a position, so the item is looked
                // up when the click happens rather than captured when the holder is created.
                vh.setOnClickListener { onMemberMovedInClick(getItem(it).item) }

                // The unit-info button is only shown when the member has a nonzero prior unit
                // number (see onBindChildViewHolder).
                vh.setOnClickListener(vh.binding.memberUnitInfoButton) { onUnitInfoClick(getItem(it).item) }

                vh
            }
            2 -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)

        // Holders of any other class are left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.binding.listViewHeaderName.text = listItem.header
            is MemberMoveInViewHolder -> onBindChildViewHolder(holder, listItem.item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    private fun onBindChildViewHolder(holder: MemberMoveInViewHolder, memberMovedIn: MemberMovedIn?) {
        // A null item returns without touching the holder, so a recycled holder keeps its previous
        // text.
        memberMovedIn ?: return

        holder.setMembersName(memberMovedIn.displayName.toString())
        holder.setChildCount(getHouseholdChildCount(memberMovedIn))
        holder.setRecordsReceivedDate(dateUtil.formatDayEventDate(memberMovedIn.moveDate))
        // A null and a zero prior unit number both hide the unit-info button.
        holder.setPriorUnitVisible(memberMovedIn.priorUnitNumber != null && memberMovedIn.priorUnitNumber != 0L)
    }

    /**
     * Non-head members show one less than childCount. For example, a non-head with childCount 3
     * shows 2, and one with childCount 1 shows 0, which hides the line.
     */
    private fun getHouseholdChildCount(memberMovedIn: MemberMovedIn): Int {
        return if (!memberMovedIn.head) {
            memberMovedIn.childCount - 1
        } else {
            memberMovedIn.childCount
        }
    }

    class MemberMoveInViewHolder(val parent: ViewGroup) :
        ViewBindingViewHolder<ListItemMemberMoveInBinding>(
            ListItemMemberMoveInBinding.inflate(parent.inflater(), parent, false)
        ) {

        fun setMembersName(name: String?) {
            name ?: return

            val memberNameSpan = SpannableString(name)
            // Bolds the text before the first comma, so "Smith, Ann" bolds "Smith". With no comma
            // (-1) or a leading comma (0), no span is added.
            val boldLength = name.indexOf(",")
            if (boldLength > 0) {
                memberNameSpan.setSpan(
                    StyleSpan(Typeface.BOLD), 0, boldLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.memberName.text = memberNameSpan
        }

        fun setChildCount(count: Int) {
            // The text is set only for a positive count; otherwise the view is hidden and its old
            // text stays.
            if (count > 0) {
                binding.memberChildren.text = parent.context.resources
                    .getString(R.string.household_members_format, count)
            }
            binding.memberChildren.isVisible = count > 0
        }

        fun setRecordsReceivedDate(date: String) {
            binding.recordReceived.text = parent.context.resources
                .getString(R.string.records_received_format, date)
        }

        fun setPreviousAddressUnknownVisible(visible: Boolean) {
            binding.needsVisiting.isVisible = visible
        }

        fun setPriorUnitVisible(isVisible: Boolean) {
            binding.memberUnitInfoButton.isVisible = isVisible
        }
    }

    class HeaderViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ListItemDefaultHeaderStickyBinding>(
            ListItemDefaultHeaderStickyBinding.inflate(parent.inflater(), parent, false)
        )

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<MemberMovedIn, String>> =
            object : DiffUtil.ItemCallback<ListItemWithHeader<MemberMovedIn, String>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<MemberMovedIn, String>,
                    newItem: ListItemWithHeader<MemberMovedIn, String>
                ): Boolean {
                    // Rows of different types are never treated as the same item.
                    return if (oldItem.type != newItem.type) {
                        false
                    } else when (oldItem.type) {
                        2 -> oldItem.header == newItem.header
                        // Member rows are matched by the pair of household and individual UUIDs.
                        // Two rows with null items also match, since both sides become null.
                        1 -> oldItem.item?.householdUuid == newItem.item?.householdUuid &&
                                oldItem.item?.individualUuid == newItem.item?.individualUuid
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<MemberMovedIn, String>,
                    newItem: ListItemWithHeader<MemberMovedIn, String>
                ): Boolean {
                    // Compares only the values the row displays. The display name is compared as a
                    // string, and a change in any one field rebinds the row.
                    return when (oldItem.type) {
                        2 -> oldItem.header == newItem.header
                        1 -> oldItem.item?.displayName?.toString() == newItem.item?.displayName?.toString() &&
                                oldItem.item?.moveDate == newItem.item?.moveDate &&
                                oldItem.item?.priorUnitNumber == newItem.item?.priorUnitNumber &&
                                oldItem.item?.childCount == newItem.item?.childCount
                        else -> false
                    }
                }
            }
    }
}
