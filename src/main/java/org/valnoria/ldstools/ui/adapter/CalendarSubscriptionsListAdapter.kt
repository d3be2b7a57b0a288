/*
 * Lists calendars with a subscribe checkbox, the owning unit's name and a color swatch, on a
 * diffing RecyclerView adapter. Ticking a checkbox writes the new state straight into the matching
 * DtoCalendar in items, so the choice is held in those objects rather than only in the views.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.widgets.CalendarColorSquareView
import org.valnoria.ldstools.util.ColorsUtil
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class CalendarSubscriptionsListAdapter(val colorsUtil: ColorsUtil) :
    RecyclerViewDiffAdapter<DtoCalendar, CalendarSubscriptionsListAdapter.ViewHolder>() {

    /**
     * Unit names keyed by unitNumber; a calendar whose unit has no entry gets its second text line
     * hidden.
     */
    var unitNames: Map<Long, String> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The listener is attached once per holder and passes the checkbox state after the click
        // has toggled it.
        return ViewHolder(parent).also { holder ->
            holder.itemView.findViewById<CheckBox>(R.id.calendars_item_checkbox).setOnClickListener {
                onCheckboxClick(holder, holder.itemView.findViewById<CheckBox>(R.id.calendars_item_checkbox).isChecked)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DtoCalendar) {
        holder.itemView.findViewById<TextView>(R.id.text1).text = Html.fromHtml(item.name)
        holder.itemView.findViewById<TextView>(R.id.text2).text = unitNames[item.unitNumber]
        holder.itemView.findViewById<TextView>(R.id.text2).setVisible(!holder.itemView.findViewById<TextView>(R.id.text2).text.isNullOrBlank())
        // A null subscribed shows as unchecked.
        holder.itemView.findViewById<CheckBox>(R.id.calendars_item_checkbox).isChecked = item.subscribed ?: false
        holder.itemView.findViewById<CalendarColorSquareView>(R.id.calendars_item_color)
            .setBackgroundColor(colorsUtil.rgbToInt(item.color))
        holder.itemView.findViewById<CalendarColorSquareView>(R.id.calendars_item_color).isEnabled = false
    }

    internal fun onCheckboxClick(holder: ViewHolder, isChecked: Boolean) {
        // The row is looked up by adapterPosition at click time, because a recycled holder can sit
        // at a different position than when its listener was attached.
        items[holder.adapterPosition].subscribed = isChecked
    }

    override fun areContentsTheSame(
        oldItem: DtoCalendar,
        newItem: DtoCalendar
    ): Boolean {
      // The unit name comes from unitNames, not the item, so a change only in that map does not
      // mark a row as changed.
      return  oldItem.id == newItem.id
                    && oldItem.name == newItem.name
                    && oldItem.color == newItem.color
                    && oldItem.unitNumber == newItem.unitNumber
                    && oldItem.subscribed == newItem.subscribed
    }

    override fun areItemsTheSame(
        oldItem: DtoCalendar,
        newItem: DtoCalendar
    ): Boolean {
        return oldItem.id == newItem.id
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.calendars_list_item, parent, false
        )
    )
}
