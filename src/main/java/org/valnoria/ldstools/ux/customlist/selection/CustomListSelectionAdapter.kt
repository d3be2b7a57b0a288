/*
 * Shows each custom list as a checkable row whose check mark follows its selected flag, and
 * forwards row taps to the view model. The adapter holds no selection state of its own, so a
 * toggle shows only after a new list is submitted. DiffUtil matches old and new rows by list uuid
 * and rebinds those whose name or selected flag changed.
 */
package org.valnoria.ldstools.ux.customlist.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemCheckboxBinding
import org.valnoria.ldstools.model.data.list.SelectedList
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.selection.SelectableItem

class CustomListSelectionAdapter(private val viewModel: CustomListSelectionViewModel) :
    ListAdapter<SelectableItem<SelectedList>, CustomListSelectionAdapter.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent).apply {
        // The lambda receives the clicked position, and the item is looked up at click time, so it
        // matches the current list rather than the list from when the holder was created.
        setOnClickListener {
            viewModel.onItemClicked(getItem(it).item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.text1.text = item.item.name
        // The checked state is set on every bind because holders are recycled, and a reused row
        // would otherwise keep the previous item's check.
        holder.binding.text1.isChecked = item.selected
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemCheckboxBinding>(R.layout.list_item_checkbox, parent)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SelectableItem<SelectedList>> =
            object : DiffUtil.ItemCallback<SelectableItem<SelectedList>>() {
                // Matching on uuid means a rename or a selection toggle updates the row in place
                // instead of removing it and inserting a new one.
                override fun areItemsTheSame(
                    oldListItem: SelectableItem<SelectedList>,
                    newListItem: SelectableItem<SelectedList>
                ): Boolean = oldListItem.item.uuid == newListItem.item.uuid


                // Only the fields shown by onBindViewHolder are compared, so changes to other
                // SelectedList fields cause no rebind.
                override fun areContentsTheSame(
                    oldListItem: SelectableItem<SelectedList>,
                    newListItem: SelectableItem<SelectedList>
                ): Boolean = oldListItem.selected == newListItem.selected
                        && oldListItem.item.name == newListItem.item.name
            }
    }
}
