/*
 * Binds a list of covenant path summaries to cards in a RecyclerView. `ListAdapter` diffs incoming
 * lists through `DIFF_CALLBACK`. `onCreateViewHolder` wires the click listeners and static styling
 * once per holder. Those listeners look up the current item at click time and pass it to the view
 * model. `onBindViewHolder` fills each card from its summary, either hiding a fixed group of views
 * for opted-out people or showing them and setting per-field text, visibility and colors through
 * the private helpers, which also use `dateUtil` for date text.
 */
package org.valnoria.ldstools.ux.progressrecord.summary

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressRecordSummaryBinding
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setClickableBackground
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.getQuantityString
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * Clicks on a card, its notification button and its attendance circles go to `viewModel`, while
 * `dateUtil` formats every date shown on the card.
 */
class ProgressRecordSummaryAdapter(
    private val viewModel: ProgressRecordSummaryViewModel,
    private val dateUtil: DateUtil,
) : ListAdapter<CovenantPathSummary, ProgressRecordSummaryAdapter.SummaryViewHolder>(DIFF_CALLBACK) {

    class SummaryViewHolder(parent: ViewGroup) : BindingViewHolder<ProgressRecordSummaryBinding>(
        layout = R.layout.progress_record_summary,
        parent
    ) {
        /**
         * The list order matters, because the click handler uses each circle's index to pick the
         * matching entry in `sacramentAttendance`.
         */
        val sacramentAttendanceCircles = listOf(
            binding.week1,
            binding.week2,
            binding.week3,
            binding.week4,
            binding.week5,
            binding.week6,
        )

        /**
         * These views are hidden together when a summary is opted out and shown together
         * otherwise, before the bind narrows the visibility of individual rows.
         */
        val optOutGroup = listOf<View>(
            binding.attendedSacramentHeader,
            binding.attendedSacramentLayout,
            binding.baptismDateLineItem.containerConstraintLayout,
            binding.friendsLineItem.containerConstraintLayout,
            binding.helpLineItem.containerConstraintLayout,
            binding.missedSacramentStatusTextView,
            binding.notificationButton,
            binding.nextAppointmentLineItem.containerConstraintLayout,
            binding.priesthoodLineItem.containerConstraintLayout,
        )
    }

    companion object {
        /**
         * An item is the same when its id matches, so a summary whose id is unchanged is updated
         * in place rather than removed and re-inserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CovenantPathSummary>() {
            override fun areItemsTheSame(
                oldItem: CovenantPathSummary,
                newItem: CovenantPathSummary,
            ): Boolean = oldItem.id == newItem.id

            // Contents are compared with `==`, so whether a card rebinds depends on how
            // `CovenantPathSummary` defines equality.
            override fun areContentsTheSame(
                oldItem: CovenantPathSummary,
                newItem: CovenantPathSummary,
            ): Boolean = oldItem == newItem

        }
    }

    /**
     * Listeners are attached once here rather than in `onBindViewHolder`. Because they read the
     * item when clicked, a recycled holder reports whichever summary it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder =
        SummaryViewHolder(parent).apply {
            setOnClickListener { position ->
                viewModel.viewDetailsClicked(getItem(position))
            }

            binding.notificationButton.setOnClickListener {
                // The position is `NO_POSITION` while the holder is being removed or re-laid out,
                // and `getItem(-1)` would throw, so such clicks are ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                    viewModel.notificationButtonClicked(getItem(bindingAdapterPosition))
            }

            sacramentAttendanceCircles.forEachIndexed { index: Int, view ->
                view.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                        // `getOrNull` passes null when the summary has fewer weeks than circles.
                        // For example, with 4 weeks, tapping the sixth circle (index 5) sends
                        // null.
                        viewModel.onSacramentAttendanceClicked(getItem(bindingAdapterPosition)?.sacramentAttendance?.getOrNull(index))
                }
            }

            // Set tint on line item icons
            val iconColor = ColorStateList.valueOf(resolveColorIntResourceId(R.attr.lineItemIconColor))
            binding.baptismDateLineItem.tint = iconColor
            binding.nextAppointmentLineItem.tint = iconColor
            binding.friendsLineItem.tint = iconColor
            binding.priesthoodLineItem.tint = iconColor
            binding.helpLineItem.tint = iconColor

            // Disable the click on individual photo/name
            binding.individualWithInfoView.enableIndividualClickListener(false)

            // Lets the chip follow the locale's layout direction.
            binding.optedOutChip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        getItem(position)?.also { summary ->
            holder.binding.individualWithInfoView.apply {
                setName(summary.name)
                // The photo is keyed by unit number and the person's individual id. It is only
                // shown for new members.
                loadPhoto(summary.unitNumber, summary.individualId ?: 0)
                // Only new members show the photo that was just loaded.
                showPhoto(summary.type == CovenantPathType.NEW_MEMBER)
                // New members show how long they have been members, persons being served show when
                // they were first taught, and any other type clears the info line.
                info = when (summary.type) {
                    CovenantPathType.NEW_MEMBER -> getMemberSince(holder, summary)
                    CovenantPathType.PERSON_BEING_SERVED -> getFirstTaught(holder, summary)
                    else -> null
                }
            }

            if (summary.optedOut) {
                holder.binding.optedOutChip.isVisible = true
                // Opted-out cards keep only the chip and the person view, so no other field is
                // filled in this branch.
                holder.optOutGroup.forEach { it.isGone = true }
            } else {
                holder.binding.optedOutChip.isGone = true
                // Everything in the group is made visible first, and the lines below then hide
                // specific rows. Without this, a holder recycled from an opted-out card would keep
                // views such as the friends row and notification button gone.
                holder.optOutGroup.forEach { it.isVisible = true }

                holder.apply {
                    binding.notificationButton.apply {
                        // The selected state and the accessibility description both follow
                        // `notificationsEnabled`, so the description names the action a tap would
                        // take.
                        isSelected = summary.notificationsEnabled
                        contentDescription = getString(
                            if (summary.notificationsEnabled) R.string.turn_off_notifications
                            else R.string.turn_on_notifications
                        )
                    }

                    binding.attendedSacramentHeader.isVisible = summary.sacramentAttendance.isNotEmpty()
                    // Children that are not `CheckCircleView` are skipped. Circles past the end of
                    // the attendance list are made invisible rather than gone, so the remaining
                    // circles keep their positions.
                    binding.attendedSacramentLayout.children.forEachIndexed { index, view ->
                        (view as? CheckCircleView)?.apply {
                            val week = summary.sacramentAttendance.getOrNull(index)
                            isInvisible = week == null
                            title = dateUtil.formatMonthDay(week?.date)
                            // The status is assigned only when `getStatus` returns a value for the
                            // current `canEdit` flag.
                            week?.getStatus(summary.canEdit)
                                ?.also { status = it }
                            setClickableBackground(summary.canEdit)
                        }
                    }
                    binding.missedSacramentStatusTextView.apply {
                        // The text is set even when the view is hidden, so a count of 0 still
                        // formats the plural string.
                        isVisible = summary.missedSacramentMeetings > 0
                        text = getQuantityString(
                            R.plurals.missed_sacraments,
                            summary.missedSacramentMeetings,
                            summary.missedSacramentMeetings
                        )
                    }

                    // New members never show the baptism date or the next appointment rows.
                    // Otherwise, a missing date shows the `date_not_set` text.
                    binding.baptismDateLineItem.containerConstraintLayout.isVisible = summary.type != CovenantPathType.NEW_MEMBER
                    binding.baptismDateLineItem.subtitle =
                        summary.baptismDate?.let {
                            dateUtil.formatDayEventDate(
                                localDate = it,
                                showDate = true,
                                showYear = true
                            )
                        } ?: getString(R.string.date_not_set)

                    binding.nextAppointmentLineItem.containerConstraintLayout.isVisible = summary.type != CovenantPathType.NEW_MEMBER
                    binding.nextAppointmentLineItem.subtitle =
                        summary.nextAppointment?.let {
                            dateUtil.formatDayEventDate(
                                localDate = it,
                                showDate = true,
                                showYear = true
                            )
                        } ?: getString(R.string.date_not_set)

                    // A count of 0 uses its own string instead of the plural, and
                    // `getFriendCountTextColor` turns that same case to the error color. For
                    // example, a count of 3 gives the plural form with 3 in normal text.
                    binding.friendsLineItem.title =
                        if (summary.friendCount == 0) getString(R.string.friends_identified_zero)
                        else getQuantityString(R.plurals.friends_identified, summary.friendCount, summary.friendCount)

                    binding.friendsLineItem.titleTextView.setTextColor(
                        resolveColorIntResourceId(getFriendCountTextColor(summary.friendCount))
                    )

                    // The priesthood row is shown when an office is known or an eligibility
                    // exists. Otherwise the row is hidden, even though its title and color are
                    // still set.
                    binding.priesthoodLineItem.containerConstraintLayout.isVisible =
                        summary.priesthoodInformation?.priesthoodOffice != null
                                || summary.priesthoodEligibility != null

                    binding.priesthoodLineItem.title =
                        getPriesthoodInfo(
                            holder = holder,
                            data = summary.priesthoodInformation,
                            eligibility = summary.priesthoodEligibility
                        )
                    binding.priesthoodLineItem.titleTextView.setTextColor(
                        resolveColorIntResourceId(
                            getPriesthoodTextColor(
                                data = summary.priesthoodInformation,
                                eligibility = summary.priesthoodEligibility
                            )
                        )
                    )

                    // The help row only appears when help is needed, and its title always uses the
                    // error color.
                    binding.helpLineItem.containerConstraintLayout.isVisible = summary.helpNeeded
                    binding.helpLineItem.titleTextView.setTextColor(resolveColorIntResourceId(R.attr.errorTextColor))
                }
            }
        }
    }

    /**
     * Without an office, returns the eligibility message, or null when there is no eligibility.
     * With an office, returns the ordained text, adding the ordination date only when one is set.
     */
    private fun getPriesthoodInfo(
        holder: SummaryViewHolder,
        data: PriesthoodData?,
        eligibility: PriesthoodEligibility?
    ): String? {
        val office = data?.priesthoodOffice
        return when {
            data == null || office == null -> {
                eligibility?.let {
                    holder.getString(eligibility.message)
                }
            }
            data.ordinationDate == null ->
                holder.getString(R.string.progress_record_ordained, holder.getString(office.label))
            else ->
                holder.getString(
                    R.string.progress_record_ordained_date,
                    holder.getString(office.label),
                    dateUtil.formatDayEventDate(data.ordinationDate, false, false, true)
                )
        }
    }

    /**
     * Mirrors the branches of `getPriesthoodInfo`. A known office uses primary text, and an
     * eligibility message alone uses the error color.
     */
    private fun getPriesthoodTextColor(
        data: PriesthoodData?,
        eligibility: PriesthoodEligibility?
    ): Int {
        val office = data?.priesthoodOffice
        return when {
            data != null && office != null -> android.R.attr.textColorPrimary
            eligibility != null -> R.attr.errorTextColor
            else -> android.R.attr.textColorPrimary
        }
    }

    /**
     * Example traces: null gives no text, and 0 gives the zero string. A value of 7 gives "7
     * months" through the plural. A value of 18 becomes 6 and uses the year-plus-months plural. A
     * value of 30 becomes 30/12 = 2 whole years, dropping the 6 leftover months.
     */
    private fun getMemberSince(holder: SummaryViewHolder, summary: CovenantPathSummary): CharSequence? {
        val monthsSinceConfirmation = summary.monthsSinceConfirmation
        return when {
            monthsSinceConfirmation == null -> null
            monthsSinceConfirmation == 0 -> holder.getString(R.string.member_for_months_zero)
            monthsSinceConfirmation in 1..12 -> holder.getQuantityString(
                R.plurals.member_for_months,
                monthsSinceConfirmation,
                monthsSinceConfirmation
            )
            monthsSinceConfirmation in 13..24 -> (monthsSinceConfirmation - 12).let {
                holder.getQuantityString(R.plurals.member_for_year_months, it, it)
            }
            else -> (monthsSinceConfirmation / 12).let {
                holder.getQuantityString(R.plurals.member_for_years, it, it)
            }
        }
    }

    /**
     * The first-taught date is always formatted with its year.
     */
    private fun getFirstTaught(holder: SummaryViewHolder, summary: CovenantPathSummary): CharSequence =
        holder.getString(
            R.string.first_taught,
            dateUtil.formatDayEventDate(summary.firstTaught, showYear = true)
        )

    /**
     * Zero friends is shown as an error, and any other count uses primary text.
     */
    private fun getFriendCountTextColor(friendCount: Int): Int =
        if (friendCount == 0) R.attr.errorTextColor else android.R.attr.textColorPrimary
}
