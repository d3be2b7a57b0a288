/*
 * Shows organizations in a RecyclerView through data binding, diffing new lists so only changed
 * rows are rebound. Each holder gets the shared list view model once when created and its row item
 * on every bind.
 */
package org.valnoria.ldstools.ux.birthday.organization.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.BirthdayOrganizationListItemBinding
import org.valnoria.ldstools.model.data.organization.DisplayOrganization
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class BirthdayOrganizationListAdapter(private val viewModel: BirthdayOrganizationListViewModel) :
    ListAdapter<DisplayOrganization, BirthdayOrganizationListAdapter.OrganizationBirthdayViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayOrganization>() {
            // A row's identity needs uuid, type and unit number all equal, so the same uuid in
            // another unit counts as a different row.
            override fun areItemsTheSame(oldItem: DisplayOrganization, newItem: DisplayOrganization) =
                oldItem.uuid == newItem.uuid && oldItem.type == newItem.type && oldItem.unitNumber == newItem.unitNumber

            // Only the name is compared, so a change to another field of the same item does not
            // rebind the row.
            override fun areContentsTheSame(oldItem: DisplayOrganization, newItem: DisplayOrganization) =
                oldItem.name == newItem.name
        }
    }

    /**
     * The view model is the same for every row, so it is set once per holder and left in place
     * when the holder is recycled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrganizationBirthdayViewHolder(parent).also { holder ->
            holder.binding.viewModel = viewModel
        }

    override fun onBindViewHolder(holder: OrganizationBirthdayViewHolder, position: Int) {
        holder.binding.item = getItem(position)
    }

    /**
     * Row holder tied to the birthday_organization_list_item layout.
     */
    class OrganizationBirthdayViewHolder(parent: ViewGroup) :
        BindingViewHolder<BirthdayOrganizationListItemBinding>(R.layout.birthday_organization_list_item, parent)
}
