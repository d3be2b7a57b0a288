/*
 * Shows one temple day's schedule as a flat RecyclerView list, with a separate view type and
 * holder for each OrdinanceSchedule row kind. getItemViewType turns the row's class into an
 * integer code, and onCreateViewHolder inflates the holder for that code. onBindViewHolder then
 * picks the bind method by holder type. Each bind method casts the row back with as? and does
 * nothing if the row is of another kind. The schedule list and templeName are shared state: phone
 * holders get their listeners once, at creation, and those listeners read both values by adapter
 * position when clicked.
 */
package org.valnoria.ldstools.ux.temple.schedule.day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ItemPhoneNumberBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.MultiLineTextViewItemBinding
import org.valnoria.ldstools.databinding.TempleOrdinanceHeaderItemBinding
import org.valnoria.ldstools.databinding.TempleOrdinanceScheduleItemBinding
import org.valnoria.ldstools.databinding.TempleOrdinanceUpcomingItemBinding
import org.valnoria.ldstools.databinding.TempleOrdinanceWarningItemBinding
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleSubType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.setOnMenuLongClickListener
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.FooterHeader
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.FooterInfo
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.Header
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.Phone
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.Schedule
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.Spacer
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.Upcoming
import org.valnoria.ldstools.ux.temple.schedule.day.OrdinanceSchedule.Warning
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class TempleOrdinanceScheduleAdapter(
    private val viewModel: TempleDayScheduleViewModel,
    private val dateUtil: DateUtil,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position-based lookup below indexes this list, so it has to stay in step with the item
     * count the adapter last reported.
     */
    var schedule: List<OrdinanceSchedule> by adapterNotifyProperty(emptyList(), false)
    /**
     * No holder displays templeName; it is only passed to the view model's phone click and menu
     * handlers.
     */
    var templeName: String by adapterNotifyProperty("")

    companion object {
        // Codes returned by getItemViewType; they must be distinct, and any code not handled in
        // onCreateViewHolder makes it throw.
        private const val ORDINANCE_SPACER = 0
        private const val ORDINANCE_HEADER = 1
        private const val ORDINANCE_SCHEDULE = 2
        private const val ORDINANCE_WARNING = 3
        private const val ORDINANCE_UPCOMING = 4
        private const val FOOTER_HEADER = 11
        private const val FOOTER_PHONE = 12
        private const val FOOTER_INFO = 13
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ORDINANCE_SPACER -> OrdinanceSpacerViewHolder(parent)
        ORDINANCE_HEADER -> OrdinanceHeaderViewHolder(parent)
        ORDINANCE_SCHEDULE -> OrdinanceScheduleViewHolder(parent)
        ORDINANCE_WARNING -> OrdinanceWarningViewHolder(parent)
        ORDINANCE_UPCOMING -> OrdinanceUpcomingViewHolder(parent)
        FOOTER_HEADER -> FooterHeaderViewHolder(parent)
        // Only phone rows need listeners. They are attached once per created holder rather than on
        // every bind, because they look up the row by position when clicked.
        FOOTER_PHONE -> FooterPhoneViewHolder(parent).apply { setup() }
        FOOTER_INFO -> FooterInfoViewHolder(parent)
        else -> throw IllegalStateException("Invalid ViewType $viewType")
    }

    /**
     * Spacer holders have no branch here because they have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = schedule[position]
        when (holder) {
            is OrdinanceHeaderViewHolder -> holder.bindOrdinanceHeader(item)
            is OrdinanceScheduleViewHolder -> holder.bindOrdinanceSchedule(item)
            is OrdinanceWarningViewHolder -> holder.bindOrdinanceWarning(item)
            is OrdinanceUpcomingViewHolder -> holder.bindOrdinanceUpcoming(item)
            is FooterHeaderViewHolder -> holder.bindFooterHeader(item)
            is FooterPhoneViewHolder -> holder.bindPhone(item)
            is FooterInfoViewHolder -> holder.bindFooterInfo(item)
        }
    }

    override fun getItemCount(): Int = schedule.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it must cover every OrdinanceSchedule kind; Spacer is
        // matched by equality as a single object, and the others are matched by type.
        return when (schedule[position]) {
            Spacer -> ORDINANCE_SPACER
            is Header -> ORDINANCE_HEADER
            is Schedule -> ORDINANCE_SCHEDULE
            is Warning -> ORDINANCE_WARNING
            is Upcoming -> ORDINANCE_UPCOMING
            is FooterHeader -> FOOTER_HEADER
            is Phone -> FOOTER_PHONE
            is FooterInfo -> FOOTER_INFO
        }
    }

    /**
     * A plain ViewHolder is enough, because the spacer layout is inflated and never bound.
     */
    private class OrdinanceSpacerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.temple_ordinance_spacer, parent, false))

    private class OrdinanceHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleOrdinanceHeaderItemBinding>(R.layout.temple_ordinance_header_item, parent) {
        fun bindOrdinanceHeader(item: OrdinanceSchedule) {
            (item as? Header)?.let { (header, headerDetails) ->
                binding.textView.text = if (headerDetails != null) {
                    // The header resource is used as a format string, and the resolved detail
                    // string is its argument.
                    getString(header, getString(headerDetails))
                } else {
                    getString(header)
                }
            }
        }
    }

    /**
     * This holder is inner so it can reach the adapter's dateUtil.
     */
    private inner class OrdinanceScheduleViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleOrdinanceScheduleItemBinding>(R.layout.temple_ordinance_schedule_item, parent) {
        /**
         * The Schedule row is destructured into its schedule data and a flag that controls whether
         * the date is shown.
         */
        fun bindOrdinanceSchedule(item: OrdinanceSchedule) {
            (item as? Schedule)?.let { (schedule, showDate) ->
                schedule.date.let { date ->
                    binding.date = if (showDate) dateUtil.formatDayEventDate(date, true, !dateUtil.isCurrentYear(date)) else null
                    // The date set above is null when showDate is false, and it includes the year
                    // only when dateUtil reports that the date is outside the current year; the
                    // time is built from the schedule's startMinute and endMinute.
                    binding.time = dateUtil.getTempleTime(date, schedule.startMinute, schedule.endMinute)
                    // A schedule without a language leaves the language binding null.
                    binding.language = schedule.language?.let { getString(it.languageCodeStringRes) }

                    // This is null for every ordinance type except baptism, so the extra info only
                    // ever appears on baptism rows.
                    binding.additionalInfo = getAdditionalInfo(schedule.ordinanceType, schedule.groupType, schedule.subType)
                }
            }
        }

        /**
         * Text is produced only when the type is BAPTISM and both groupType and subType are known.
         * For example, a non-REGULAR group gives its label, a newline, then the subtype label; a
         * REGULAR group gives only the subtype label. Any other input returns null.
         */
        private fun getAdditionalInfo(
            ordinanceType: TempleOrdinanceScheduleType,
            groupType: TempleOrdinanceScheduleGroupType,
            subType: TempleOrdinanceScheduleSubType,
        ): String? {
            return if (ordinanceType == TempleOrdinanceScheduleType.BAPTISM &&
                groupType != TempleOrdinanceScheduleGroupType.UNKNOWN &&
                subType != TempleOrdinanceScheduleSubType.UNKNOWN
            ) {
                StringBuilder().apply {
                    // The REGULAR group adds no line, so regular baptisms show only the subtype
                    // label.
                    if (groupType != TempleOrdinanceScheduleGroupType.REGULAR) {
                        append(getString(groupType.label)).append("\n")
                    }
                    append(getString(subType.label))
                }.toString()
            } else null
        }
    }

    private class OrdinanceWarningViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleOrdinanceWarningItemBinding>(R.layout.temple_ordinance_warning_item, parent) {
        fun bindOrdinanceWarning(item: OrdinanceSchedule) {
            (item as? Warning)?.let { (warningText, warningSubtext) ->
                binding.warningPanel.text = if (warningSubtext != null) {
                    // This uses the same format pattern as the header: the subtext resource is
                    // resolved and inserted into the warning string.
                    getString(warningText, getString(warningSubtext))
                } else {
                    getString(warningText)
                }
            }
        }
    }

    private class OrdinanceUpcomingViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleOrdinanceUpcomingItemBinding>(R.layout.temple_ordinance_upcoming_item, parent) {
        /**
         * The upcoming label is assigned as text directly, unlike the footer header label, which
         * is resolved as a string resource.
         */
        fun bindOrdinanceUpcoming(item: OrdinanceSchedule) {
            (item as? Upcoming)?.let { binding.textView.text = it.label }
        }
    }

    private class FooterHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent) {
        fun bindFooterHeader(item: OrdinanceSchedule) {
            (item as? FooterHeader)?.let { binding.item = getString(it.label) }
        }
    }

    private class FooterPhoneViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemPhoneNumberBinding>(R.layout.item_phone_number, parent) {
        fun bindPhone(item: OrdinanceSchedule) {
            (item as? Phone)?.let { phone ->
                binding.phoneNumber.text = phone.phoneNumber
                // The send-message control is hidden on every bind; this matches setup, which
                // hides the SMS item in the long-press menu.
                binding.phoneSendMessage.visibility = View.GONE
            }
        }
    }

    /**
     * This is defined on the adapter so its lambdas read the adapter's current schedule and
     * templeName at click time. If the row at the clicked position is not a Phone, the as? cast
     * passes null to the view model.
     */
    private fun FooterPhoneViewHolder.setup() {
        setOnClickListener { position -> viewModel.onPhoneClick(schedule[position] as? Phone, templeName) }
        // The first lambda runs on the menu before it is shown and hides the SMS entry. The second
        // forwards the chosen item, together with the row at that position, to the view model.
        setOnMenuLongClickListener(
            itemView,
            R.menu.popup_phone_menu,
            { _, menu -> menu.findItem(R.id.menu_send_sms)?.isVisible = false },
            { position, menuItem -> viewModel.onPhoneMenuItemClick(schedule[position] as? Phone, menuItem, templeName) }
        )
    }

    private class FooterInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<MultiLineTextViewItemBinding>(R.layout.multi_line_text_view_item, parent) {
        /**
         * The info text is assigned as it is, without resource lookup.
         */
        fun bindFooterInfo(item: OrdinanceSchedule) {
            (item as? FooterInfo)?.let { binding.multiLineTextView.text = it.info }
        }
    }
}
