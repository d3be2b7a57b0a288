/*
 * Renders custom lists in a RecyclerView. Each row's binding gets the view model once, when the
 * row is created, and then gets the item and a member-count label on every bind. The diff callback
 * decides which rows are unchanged when a new list is submitted.
 */
package org.valnoria.ldstools.ux.customlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CustomListsItemBinding
import org.valnoria.ldstools.model.data.list.DisplayList
import org.valnoria.mobile.ui.ext.LdsViewHolderExt
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

class CustomListsAdapter(
    private val viewModel: CustomListsViewModel
) : MovableListAdapter<DisplayList, CustomListsAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent).apply { binding.viewModel = viewModel }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val count = item.memberCount
        // Any count other than 1 uses the plural string, so 0 and 3 show people and 1 shows
        // person.
        val people = if (count != 1) {
            LdsViewHolderExt.getString(holder, R.string.people, count)
        } else {
            LdsViewHolderExt.getString(holder, R.string.person, count)
        }

        holder.binding.apply {
            this.item = item
            text2.text = people
        }
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<CustomListsItemBinding>(R.layout.custom_lists_item, parent)

    companion object {
        private val VIEW_TYPE_ITEM = R.layout.custom_lists_item

        /**
         * Rows match by uuid. A matched row is rebound only if its name or member count changed,
         * so a change to any other field alone leaves the row as it was.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayList>() {
            override fun areItemsTheSame(oldItem: DisplayList, newItem: DisplayList) =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: DisplayList, newItem: DisplayList) =
                oldItem.name == newItem.name && oldItem.memberCount == newItem.memberCount
        }
    }
}
