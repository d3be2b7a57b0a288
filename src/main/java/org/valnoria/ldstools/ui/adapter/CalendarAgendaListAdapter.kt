/*
 * Shows calendar events as an agenda list of event cards under sticky text header rows, built on a
 * diffing RecyclerView adapter. Each row is a ListItemWithHeader whose type picks the layout: 1
 * for an event card, 2 for a header. The sticky-header library reads the rows through
 * getAdapterData, and the diff callbacks decide which rows are kept and rebound when the list
 * changes. Binding reads colorMap for each card, and a tap hands the row's item to onEventClicked,
 * so both should be set before rows appear.
 */
package org.valnoria.ldstools.ui.adapter

import android.graphics.Color
import android.text.format.DateUtils
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import org.joda.time.DateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.calendarevent.CalendarAgendaEvent
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.ext.setHtml
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter
import java.util.TimeZone

class CalendarAgendaListAdapter :
    RecyclerViewDiffAdapter<ListItemWithHeader<CalendarAgendaEvent, String>, RecyclerView.ViewHolder>(),
    StickyHeaderHandler {

    /**
     * The sticky-header handler gets items converted by toStickyHeaderList, not the raw list.
     */
    override fun getAdapterData(): List<ListItemWithHeader<CalendarAgendaEvent, String>> {
        return items.toStickyHeaderList()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ListItemWithHeader<CalendarAgendaEvent, String>
    ) {
        // Header rows only set their header text; event rows go through bindViewHolder with the
        // row's item, which may be null.
        when (holder) {
            is HeaderViewHolder -> holder.itemView.findViewById<TextView>(R.id.list_view_header_name).text =
                item.header
            is ViewHolder -> bindViewHolder(holder, item.item)
        }
    }

    override fun getItemViewType(i: Int): Int {
        return items[i].type
    }

    /**
     * Any view type other than 1 or 2 throws IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 = event item, 2 = header
        return when (viewType) {
            // The listener is set once per created holder and reads items at the clicked position,
            // so it uses whichever row sits there at click time.
            1 -> ViewHolder(parent).apply {
                setOnClickListener { position ->
                    onEventClicked(items[position].item)
                }
            }
            2 -> HeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType]")
        }
    }

    /**
     * Card background colors keyed by calendarLdsId; a calendar missing from the map gets a
     * transparent card. Assigning a new map does not rebind rows already shown.
     */
    var colorMap: Map<Long, Int> = emptyMap()

    var onEventClicked: (CalendarAgendaEvent?) -> Unit = {}

    override fun areContentsTheSame(
        oldItem: ListItemWithHeader<CalendarAgendaEvent, String>,
        newItem: ListItemWithHeader<CalendarAgendaEvent, String>
    ): Boolean {
        return when (oldItem.type) {
            // Only these five fields decide whether an event row is rebound. Changes to any other
            // field leave the row's old content showing.
            1 -> {
                oldItem.item?.event?.name == newItem.item?.event?.name &&
                        oldItem.item?.event?.location == newItem.item?.event?.location &&
                        oldItem.item?.event?.allDayEvent == newItem.item?.event?.allDayEvent &&
                        oldItem.item?.event?.dateStart == newItem.item?.event?.dateStart &&
                        oldItem.item?.event?.calendarLdsId == newItem.item?.event?.calendarLdsId
            }
            2 -> {
                oldItem.header == newItem.header
            }
            else -> false
        }
    }

    override fun areItemsTheSame(
        oldItem: ListItemWithHeader<CalendarAgendaEvent, String>,
        newItem: ListItemWithHeader<CalendarAgendaEvent, String>
    ): Boolean {
        // Rows of different types never match; event rows match by eventLdsId and header rows by
        // header text, so a header whose text changes counts as a new row.
        return when {
            oldItem.type != newItem.type -> false
            oldItem.type == 1 -> oldItem.item?.event?.eventLdsId == newItem.item?.event?.eventLdsId
            oldItem.type == 2 -> oldItem.header == newItem.header
            else -> false
        }
    }

    // Position just before the first item dated today or later
    fun findTodayPosition(): Int {
        val timeZone = TimeZone.getDefault()
        val now = DateTime.now()
        // Adding the default zone's offset for now turns UTC millis into local wall time before
        // the day count, so the comparison uses the local calendar day.
        val epochDay = DateUtil.millisToDays(now.millis + timeZone.getOffset(now.millis))
        var index = -1
        run {
            items.forEach {
                index++
                if (it.item?.headerDay?.let { headerDay ->
                        epochDay <= headerDay
                    } == true) {
                    // This return leaves findTodayPosition itself because forEach is inline. A
                    // first match at index 3 gives 2; a match at index 0 gives -1.
                    return index - 1
                }
            }
        }
        // With no match, index ends at the last position (4 rows give 3); an empty list leaves -1
        // and gives 0.
        return if (index <= -1) 0 else index
    }

    private fun bindViewHolder(holder: ViewHolder, event: CalendarAgendaEvent?) {
        // A row with no event returns before touching any view, so the holder keeps whatever it
        // last showed.
        val event = event?.event ?: return
        holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_name).setHtml(event.name)
        if (event.allDayEvent) {
            holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_time).setText(R.string.event_all_day)
            holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_time).setVisible(true)
        } else {
            // Only the time of day is formatted; a missing dateStart is formatted from 0 millis,
            // and the view is hidden if the result is blank.
            holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_time).text =
                DateUtils.formatDateTime(
                    holder.itemView.context,
                    event.dateStart?.millis ?: 0L,
                    DateUtils.FORMAT_SHOW_TIME
                ).apply {
                    holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_time)
                        .setVisible(isNotBlank())
                }
        }
        holder.itemView.findViewById<CardView>(R.id.calendar_agenda_item)
            .setCardBackgroundColor(colorMap[event.calendarLdsId] ?: Color.TRANSPARENT)
        holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_location)
            .setHtml(event.location)
        holder.itemView.findViewById<TextView>(R.id.calendar_agenda_item_location)
            .setVisible(!event.location.isNullOrBlank())
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.calendar_agenda_list_item, parent, false
        )
    )

    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_default_header_sticky, parent, false
        )
    )
}
