/*
 * Feeds a RecyclerView a flat list that mixes calendar agenda events with day header rows, and
 * each entry's type value picks either an event card or a sticky header layout. Submitted lists
 * are diffed by DIFF_CALLBACK. They are also kept aside so findTodayPosition can scan them for
 * today's day. Event cards take their colors from colorMap by calendar id, and replacing that map
 * rebinds every row. Clicking a card passes its event to onEventClicked.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.util.TimeZone
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CalendarAgendaListItemBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.model.repository.calendar.CalendarAgendaEvent
import org.valnoria.ldstools.ui.color.Swatch
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class CalendarAgendaListAdapter : ListAdapter<ListItemWithHeader<CalendarAgendaEvent, String>, RecyclerView.ViewHolder>(
    DIFF_CALLBACK,
) {

    companion object {
        private val AGENDA_ITEM = R.layout.calendar_agenda_list_item
        private val HEADER_ITEM = R.layout.list_item_default_header_sticky

        // Item types: 1 = event item, 2 = header
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<CalendarAgendaEvent, String>> =
            object : DiffUtil.ItemCallback<ListItemWithHeader<CalendarAgendaEvent, String>>() {
                override fun areItemsTheSame(oldItem: ListItemWithHeader<CalendarAgendaEvent, String>, newItem: ListItemWithHeader<CalendarAgendaEvent, String>): Boolean {
                    // Rows of different types never match, so a header is never treated as the
                    // same row as an event; events match by event id and headers by their text.
                    return if (oldItem.type != newItem.type) {
                        false
                    } else when (oldItem.type) {
                        1 -> oldItem.item?.event?.id == newItem.item?.event?.id
                        2 -> oldItem.header == newItem.header
                        else -> false
                    }
                }

                // Only name, location, all-day flag, start date and calendar are compared. A change
                // only to other fields leaves the row unrebound.
                override fun areContentsTheSame(oldItem: ListItemWithHeader<CalendarAgendaEvent, String>, newItem: ListItemWithHeader<CalendarAgendaEvent, String>): Boolean {
                    return when (oldItem.type) {
                        1 -> {
                            oldItem.item?.event?.name == newItem.item?.event?.name &&
                                    oldItem.item?.event?.location == newItem.item?.event?.location &&
                                    oldItem.item?.event?.allDayEvent == newItem.item?.event?.allDayEvent &&
                                    oldItem.item?.event?.dateStart == newItem.item?.event?.dateStart &&
                                    oldItem.item?.event?.calendarId == newItem.item?.event?.calendarId
                        }
                        2 -> {
                            oldItem.header == newItem.header
                        }
                        else -> false
                    }
                }
            }
    }

    /**
     * Assigning an unequal map rebinds all rows, because DIFF_CALLBACK never compares colors and
     * so would not refresh cards whose calendar color changed.
     */
    var colorMap: Map<Long, NamedCalendarColor> = emptyMap()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var onEventClicked: (CalendarAgendaEvent?) -> Unit = {}

    /**
     * Kept separately because ListAdapter's currentList changes only after its background diff
     * completes, while findTodayPosition should see the newest list at once.
     */
    private var itemsForDateAccess = emptyList<ListItemWithHeader<CalendarAgendaEvent, String>>()

    override fun submitList(list: MutableList<ListItemWithHeader<CalendarAgendaEvent, String>>?) {
        // A null list is stored as empty, which makes findTodayPosition return 0.
        this.itemsForDateAccess = list ?: emptyList()
        super.submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ViewHolder(parent).apply {
                setOnClickListener {
                    // bindingAdapterPosition is read when the click happens, so the row's current
                    // item is passed even after rows have moved.
                    onEventClicked(getItem(bindingAdapterPosition).item)
                }
            }
            2 -> HeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType]")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.listViewHeaderName.text = listItem.header
            }
            is ViewHolder -> {
                bindViewHolder(holder, listItem.item)
            }
        }
    }

    /**
     * Returns the index just before the first event whose headerDay is today or later, which is
     * that event's header when one precedes it. Example: for [header, event with headerDay 5] and
     * today 5, position reaches 1 at the event, is stepped back to 0 and returned. If no event
     * qualifies, the last index is returned.
     */
    fun findTodayPosition(): Int {
        // Shift the current time into the local time zone before converting to a day number
        val timeZone = TimeZone.getDefault()
        val nowMillis = Instant.now().toEpochMilli()
        // getOffset includes daylight saving at that instant, so the day number follows the local
        // calendar rather than UTC.
        val today = DateUtil.millisToDays(nowMillis + timeZone.getOffset(nowMillis))
        var position = -1
        itemsForDateAccess.forEach {
            position += 1
            it.item?.run {
                if (today <= headerDay) {
                    position -= 1
                    return position
                }
            }
        }
        return position.coerceAtLeast(0)
    }

    private fun bindViewHolder(holder: ViewHolder, calendarAgendaEvent: CalendarAgendaEvent?) {
        // Rows without an event skip binding entirely.
        val event = calendarAgendaEvent?.event ?: return

        holder.binding.calendarAgendaItemName.text = event.name?.parseAsHtml()

        // Calendars missing from colorMap, including every calendar before a map is assigned, use
        // the UNKNOWN color.
        val namedColor = colorMap[event.calendarId] ?: NamedCalendarColor.UNKNOWN
        val color = Swatch(holder.resolveColorIntResourceId(namedColor.colorAttr))

        holder.binding.calendarAgendaItemName.setTextColor(color.titleTextColor)
        holder.binding.calendarAgendaItemLocation.setTextColor(color.bodyTextColor)
        holder.binding.calendarAgendaItemTime.setTextColor(color.bodyTextColor)

        // All-day events show a fixed label instead of a clock time.
        if (event.allDayEvent) {
            holder.binding.calendarAgendaItemTime.setText(R.string.event_all_day)
            holder.binding.calendarAgendaItemTime.isVisible = true
        } else {
            val timeText = DateUtils.formatDateTime(
                holder.itemView.context,
                event.dateStart?.toEpochMilli() ?: 0,
                DateUtils.FORMAT_SHOW_TIME
            )
            holder.binding.calendarAgendaItemTime.apply {
                text = timeText
                // The time field is hidden when formatting yields only whitespace.
                isVisible = !timeText.isBlank()
            }
        }

        holder.binding.calendarAgendaItem.setCardBackgroundColor(color.color)

        holder.binding.calendarAgendaItemLocation.apply {
            text = event.location?.parseAsHtml()
            // Location is hidden when absent or blank, so an empty line takes no space.
            isVisible = !event.location.isNullOrBlank()
        }
    }

    /**
     * View type 2 creates this holder and view type 1 creates ViewHolder below, each inflating its
     * layout through BindingViewHolder.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderStickyBinding>(HEADER_ITEM, parent)

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<CalendarAgendaListItemBinding>(AGENDA_ITEM, parent)

}
