/*
 * Shows calendars as list rows, each with a name rendered from HTML, an optional unit name line, a
 * checkbox and a color swatch. Submitted lists are diffed with DIFF_CALLBACK, while unit names
 * come from the separate unitNames map, looked up by each calendar's unitId at bind time. A
 * checkbox tap only forwards that row's calendar to checkboxClickListener. The checked state
 * changes only when a new list with a different selected flag is submitted and the row is rebound.
 */
package org.valnoria.ldstools.ux.calendar.subscription

import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CalendarsListItemBinding
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.selection.SelectableItem

class CalendarSubscriptionsListAdapter : ListAdapter<SelectableItem<Calendar>, CalendarSubscriptionsListAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Keyed by calendar unitId. A calendar whose unit has no entry, or a blank one, gets its
     * second text line hidden.
     */
    var unitNames: Map<Long, String> by adapterNotifyProperty(emptyMap<Long, String>())

    /**
     * Receives the row's Calendar, not its SelectableItem wrapper. The default does nothing.
     */
    var checkboxClickListener: (Calendar) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            binding.calendarsItemCheckbox.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, reported when the holder is no longer tied to an
                // adapter position. Calling getItem with it would fail.
                if (bindingAdapterPosition != -1) {
                    checkboxClickListener(getItem(bindingAdapterPosition).item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val calendar = item.item

        // A null name leaves the first line empty.
        holder.binding.text1.text = calendar.name?.parseAsHtml()
        val unitName = unitNames[calendar.unitId]

        with(holder.binding.text2) {
            text = unitName
            visibility = if (unitName.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        holder.binding.calendarsItemCheckbox.isChecked = item.selected
        // A calendar with no color falls back to UNKNOWN's color attribute, which the holder
        // resolves to a color int.
        holder.binding.calendarsItemColor.setBackgroundColor(holder.resolveColorIntResourceId((calendar.color ?: NamedCalendarColor.UNKNOWN).colorAttr))
        holder.binding.calendarsItemColor.isEnabled = false
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<CalendarsListItemBinding>(R.layout.calendars_list_item, parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableItem<Calendar>>() {
            // Row identity is the calendar id alone, so a renamed calendar is treated as the same
            // row and rebound.
            override fun areItemsTheSame(oldItem: SelectableItem<Calendar>, newItem: SelectableItem<Calendar>): Boolean =
                oldItem.item.id == newItem.item.id

            // Includes selected, so a change in selection alone makes DiffUtil rebind the row and
            // refresh the checkbox.
            override fun areContentsTheSame(oldItem: SelectableItem<Calendar>, newItem: SelectableItem<Calendar>): Boolean =
                oldItem.item.id == newItem.item.id
                        && oldItem.item.name == newItem.item.name
                        && oldItem.item.color == newItem.item.color
                        && oldItem.item.unitId == newItem.item.unitId
                        && oldItem.item.subscribed == newItem.item.subscribed
                        && oldItem.selected == newItem.selected
        }
    }
}
