/*
 * Renders Calendar rows with an HTML-formatted name, an optional unit label looked up by unitId, a
 * displayed checkbox and a color swatch. Click listeners are attached once per view holder and
 * report taps through the two callback properties. DiffUtil matches rows by id and compares only
 * the bound fields.
 */
package org.valnoria.ldstools.ux.calendar.display

import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CalendarsListItemBinding
import org.valnoria.ldstools.model.data.calendar.resolveColor
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class CalendarsToDisplayListAdapter : ListAdapter<Calendar, CalendarsToDisplayListAdapter.CalendarListItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Receives the tapped calendar and the checkbox state after the click has already toggled it;
     * the default does nothing.
     */
    var onCalendarItemChecked: (Calendar, Boolean) -> Unit = { _, _ -> }

    var onCalendarColorClicked: (Calendar) -> Unit = { _ -> }


    /**
     * Maps a calendar's unitId to a label; a row whose id has no entry, or whose label is blank,
     * hides its second text line.
     */
    var unitNames: Map<Long, String> by adapterNotifyProperty(emptyMap())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CalendarListItemViewHolder(parent)
        .apply {
            binding.calendarsItemCheckbox.setOnClickListener {
                // The item is fetched when the click happens rather than captured at creation,
                // because a recycled holder shows different items over its life.
                onCalendarItemChecked(getItem(bindingAdapterPosition), binding.calendarsItemCheckbox.isChecked)
            }
            binding.calendarsItemColor.setOnClickListener {
                onCalendarColorClicked(getItem(bindingAdapterPosition))
            }
        }

    override fun onBindViewHolder(holder: CalendarListItemViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.text1.text = item.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        holder.binding.text2.text = unitNames[item.unitId]
        holder.binding.text2.isVisible = !holder.binding.text2.text.isNullOrBlank()
        holder.binding.calendarsItemCheckbox.isChecked = item.displayed
        holder.binding.calendarsItemColor.setBackgroundColor(item.color.resolveColor(holder.binding.root.context))
    }

    class CalendarListItemViewHolder(parent: ViewGroup) : BindingViewHolder<CalendarsListItemBinding>(VIEW_TYPE_ITEM, parent)

    companion object {
        private val VIEW_TYPE_ITEM = R.layout.calendars_list_item

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Calendar> =
            object : DiffUtil.ItemCallback<Calendar>() {

                override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar) = oldItem.id == newItem.id

                // Checks exactly the fields bound in onBindViewHolder, so a change in any of them
                // rebinds the row while other Calendar fields are ignored.
                override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar) = oldItem.id == newItem.id && oldItem.name == newItem.name &&
                        oldItem.color == newItem.color && oldItem.unitId == newItem.unitId && oldItem.displayed == newItem.displayed

            }
    }
}
