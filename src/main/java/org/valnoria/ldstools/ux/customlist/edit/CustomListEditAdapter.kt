/*
 * Shows the individuals of a custom list being edited, with a thumbnail, name and remove button
 * per row. Lists are diffed so that rows with the same uuid count as the same individual, and they
 * rebind only when preferredName differs. Changes to other fields, such as the photo inputs,
 * therefore do not refresh a row on their own. Removal is not done here: the row reports the item
 * and its position to the view model.
 */
package org.valnoria.ldstools.ux.customlist.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CustomListItemEditBinding
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

class CustomListEditAdapter(
    val viewModel: CustomListEditViewModel,
) : MovableListAdapter<DisplayIndividual, CustomListEditAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DisplayIndividual> =
            object : DiffUtil.ItemCallback<DisplayIndividual>() {
                override fun areItemsTheSame(
                    oldItem: DisplayIndividual,
                    newItem: DisplayIndividual,
                ): Boolean {
                    return oldItem.uuid == newItem.uuid
                }

                override fun areContentsTheSame(
                    oldItem: DisplayIndividual,
                    newItem: DisplayIndividual,
                ): Boolean {
                    return oldItem.preferredName == newItem.preferredName
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // The listener is attached once per holder and reads the position only at click time, so
        // it stays right after the row moves.
        return ViewHolder(parent).apply {
            binding.listItemRemove.setOnClickListener {
                // -1 is RecyclerView's NO_POSITION, seen while the holder is being removed or
                // awaiting layout; getItem(-1) would throw.
                if (bindingAdapterPosition == -1) return@setOnClickListener

                viewModel.onDeleteClick(getItem(bindingAdapterPosition), bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // Name and photo are set on every bind because holders are reused for different
        // individuals.
        holder.binding.individualThumbnailWithNameImageView.setName(item.preferredName)
        holder.binding.individualThumbnailWithNameImageView.loadPhoto(item.unitNumber, item.individualId)
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<CustomListItemEditBinding>(
        R.layout.custom_list_item_edit,
        parent,
    )

}
