/*
 * Shows calendars in a list, each row with its name, an optional unit name, a checkbox for whether
 * it is displayed, and a colour swatch. The identity check compares ids, and the content check
 * also compares every field the row shows plus the subscribed flag. Click listeners are attached
 * once per view holder. They look up the calendar at the holder's current adapter position when
 * tapped and pass it to the two callback properties, which the owner replaces. unitNames is read
 * only while binding, so a row shows a change to it only after it is bound again.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.android.synthetic.main.calendars_list_item.view.*
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.calendar.Calendar
import org.valnoria.mobile.ui.ext.setHtml
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class CalendarsToDisplayListAdapter : RecyclerViewDiffAdapter<Calendar, CalendarsToDisplayListAdapter.CalendarListItemViewHolder>() {

    /**
     * The default does nothing, so a tap before the owner assigns a handler is ignored; the
     * Boolean is the checkbox state read after the click has toggled it.
     */
    var onCalendarItemChecked: (calendar: Calendar, isChecked: Boolean) -> Unit = { _, _ -> }
    var onCalendarColorClicked: (calendar: Calendar) -> Unit = { }
    /**
     * Looked up by the calendar's unitId; an id with no entry yields null text, which hides the
     * second line.
     */
    var unitNames: Map<Long, String> = emptyMap()

    override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar): Boolean =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
        return (oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.color == newItem.color &&
                oldItem.unitId == newItem.unitId &&
                oldItem.subscribed == newItem.subscribed &&
                oldItem.displayed == newItem.displayed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarListItemViewHolder {

        val viewHolder = CalendarListItemViewHolder(parent)
        viewHolder.itemView.apply {
            calendars_item_checkbox.setOnClickListener {
                // The position is read at click time, not at creation, so the callback gets
                // whichever calendar the reused holder shows now.
                val item = items[viewHolder.adapterPosition]
                onCalendarItemChecked(item, calendars_item_checkbox.isChecked)
            }

            calendars_item_color.setOnClickListener {
                val item = items[viewHolder.adapterPosition]
                onCalendarColorClicked(item)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: CalendarListItemViewHolder, item: Calendar) {
        holder.itemView.apply {
            text1.setHtml(item.name)
            text2.text = unitNames[item.unitId]
            // Hides the unit line when the lookup gave null or only whitespace, for example for an
            // unknown unitId.
            text2.setVisible(text2.text?.isNotBlank() == true)
            calendars_item_checkbox.isChecked = item.displayed
            calendars_item_color.setBackgroundColor(item.intColor)
            // A disabled view gets no clicks, so onCalendarColorClicked fires only for subscribed
            // calendars.
            calendars_item_color.isEnabled = item.subscribed
        }
    }

    class CalendarListItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.calendars_list_item, parent, false))
}
