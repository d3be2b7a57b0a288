/*
 * Shows a grid of named calendar colors, marking the selected one with a check icon and forwarding
 * taps to CalendarColorPickerViewModel.onColorClicked. The list and the selection are supplied
 * from outside through submitList and selectedColor, and each bind resolves the item's color
 * attribute to a resource id to paint the swatch.
 */
package org.valnoria.ldstools.ux.calendar.color

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.databinding.CalendarColorPickerItemBinding
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.ui.color.Swatch
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener

class CalendarColorPickerAdapter(private val viewModel: CalendarColorPickerViewModel) : ListAdapter<NamedCalendarColor, CalendarColorPickerAdapter.ColorViewHolder>(DIFF_CALLBACK) {

    var selectedColor: NamedCalendarColor? by adapterNotifyProperty(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val holder = ColorViewHolder(parent)
        // The click callback's value is passed to getItem as an adapter position, so the clicked
        // item is looked up in the list that is current at click time.
        holder.setOnClickListener { viewModel.onColorClicked(getItem(it)) }
        return holder
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val namedCalendarColor = getItem(position) ?: return
        val colorResId = holder.resolveColorIntResourceId(namedCalendarColor.colorAttr)
        holder.binding.colorView.setColor(colorResId)
        holder.binding.checkedIcon.imageTintList = ColorStateList.valueOf(Swatch(colorResId).titleTextColor)
        // The check mark is shown by equality with selectedColor, so a null selection shows no
        // check mark.
        holder.binding.checkedIcon.visibility = if (namedCalendarColor == selectedColor) View.VISIBLE else View.GONE
    }

    class ColorViewHolder(parent: ViewGroup) : ViewBindingViewHolder<CalendarColorPickerItemBinding>(CalendarColorPickerItemBinding.inflate(parent.inflater(), parent, false))

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NamedCalendarColor>() {
            override fun areItemsTheSame(oldItem : NamedCalendarColor, newItem: NamedCalendarColor)
                    = oldItem === newItem

            // Items match only when they are the same instance, and matched items are never
            // reported as changed, so a resubmitted list rebinds only rows whose instances differ.
            override fun areContentsTheSame(oldItem: NamedCalendarColor, newItem: NamedCalendarColor)
                    = true
        }
    }
}
