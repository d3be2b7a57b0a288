/*
 * Shows members who moved out as RecyclerView rows, each with a bolded surname, a new-unit line, a
 * formatted move date and a unit-info button. Lists arrive through ListAdapter submission, and
 * DIFF_CALLBACK matches rows by uuid and rebinds a row only when one of its four displayed fields
 * changes. onBindViewHolder turns each item into ViewHolder setter calls, and info-button clicks
 * reach onUnitInfoClicked with the item at the clicked position.
 */
package org.valnoria.ldstools.ux.members.movedout

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemMemberMoveOutBinding
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOut
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ViewBindingViewHolder

class MembersMovedOutAdapter(
    val dateUtil: DateUtil,
) : ListAdapter<MemberMovedOut, MembersMovedOutAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The click listener reads this property on every click, so assigning it after rows exist
     * still takes effect; the default ignores clicks.
     */
    var onUnitInfoClicked: (MemberMovedOut) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent).apply {
            // Attached once per holder rather than per bind, and the item is looked up from the
            // position at click time, so a recycled holder reports its current row.
            setOnClickListener(binding.memberUnitInfoButton) { position ->
                val member = getItem(position)
                onUnitInfoClicked(member)
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        getItem(position).let { member ->
            holder.setMemberName(member.displayName)
            holder.setUnitName(member.nextUnitName)
            holder.setMoveDate(dateUtil.formatDayEventDate(member.moveOutDate))
            // True only for a non-null, non-zero unit number: null gives false, 0 gives false,
            // 1234 gives true.
            holder.setNextUnitVisible(member.nextUnitNumber?.let { it != 0L } ?: false)
        }

    class ViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemMemberMoveOutBinding>(
        binding = ListItemMemberMoveOutBinding.inflate(parent.inflater(), parent, false),
    ) {

        fun setMemberName(name: CharSequence?) {
            val memberName = binding.memberName
            if (null == name) {
                // Clearing the text keeps a recycled holder from showing the previous member's
                // name.
                memberName.text = ""
                return
            }

            // Bold the surname part, up to and including the first comma
            val span = SpannableString(name)
            val indexOfComma = name.toString().indexOf(",")
            // This skips both a missing comma (-1) and a leading comma (0); for "Smith, John" the
            // comma is at 5, so characters 0 to 5, "Smith,", are bold.
            if (0 < indexOfComma) {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    indexOfComma + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            memberName.text = span
        }

        fun setUnitName(unitName: CharSequence?) {
            val textView = binding.unitName
            // A null or blank name is replaced by the unknown string before being put into the
            // format.
            val params = textView.resources.getString(R.string.member_new_unit_format, unitName.takeIf { !it.isNullOrBlank() } ?: textView.resources.getString(R.string.unknown))
            textView.text = params
        }

        fun setMoveDate(date: CharSequence) {
            binding.memberMoveDate.text = date
        }

        fun setNextUnitVisible(isVisible: Boolean) {
            // GONE, unlike INVISIBLE, also frees the space the button and unit line take up.
            binding.memberUnitInfoButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.unitName.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MemberMovedOut>() {
            override fun areItemsTheSame(
                oldItem: MemberMovedOut,
                newItem: MemberMovedOut
            ): Boolean {
                // Matching by uuid lets DiffUtil treat a changed row as the same item instead of a
                // removal plus an insertion.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: MemberMovedOut,
                newItem: MemberMovedOut
            ): Boolean {
                // Only the displayed fields are compared, so a change to any other field does not
                // rebind the row.
                return oldItem.displayName == newItem.displayName
                        && oldItem.nextUnitName == newItem.nextUnitName
                        && oldItem.moveOutDate == newItem.moveOutDate
                        && oldItem.nextUnitNumber == newItem.nextUnitNumber
            }
        }
    }
}
