/*
 * Shows a flat list of SubscriptionData items (parent units, child units and parent orgs) in a
 * RecyclerView, picking one row layout per subtype. Taps on rows, and on a parent row's expand
 * button, are passed to SyncUnitSelectionViewModel; the adapter changes no item itself and only
 * draws whatever list is submitted to it. Binding copies name and selected, plus expanded for
 * parents, onto the row views. The diff callback matches rows by subtype and unitNumber and
 * compares those same fields, so a newly submitted list redraws only rows whose shown state
 * changed.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.databinding.SyncUnitSelectionChildItemBinding
import org.valnoria.ldstools.databinding.SyncUnitSelectionParentItemBinding
import org.valnoria.ldstools.databinding.SyncUnitSelectionParentOrgsItemBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel.SubscriptionData
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel.SubscriptionData.ChildUnit
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel.SubscriptionData.ParentOrgs
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel.SubscriptionData.ParentUnit
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener

/**
 * Responsible for adding the recyclerView's items to the UI.
 */
class SyncUnitSelectionAdapter(
    internal val viewModel: SyncUnitSelectionViewModel
) : ListAdapter<SubscriptionData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when covers every SubscriptionData subtype with no else branch, so each item maps to
     * exactly one of the three view type ids that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SubscriptionData.ParentUnit -> VIEW_TYPE_PARENT
        is SubscriptionData.ChildUnit -> VIEW_TYPE_CHILD
        is SubscriptionData.ParentOrgs -> VIEW_TYPE_PARENT_ORG
    }

    /**
     * Click listeners are attached once, when the holder is created, not on every bind. Each
     * listener looks up the item at tap time, so a recycled holder always reports the item it
     * currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PARENT -> {
                ParentUnitViewHolder(parent).apply {
                    // The safe cast turns into null if the item at that position is not a
                    // ParentUnit, and that null is what reaches the view model.
                    setOnClickListener { viewModel.onParentUnitClicked(getItem(it) as? ParentUnit) }
                    binding.expandButton.setOnClickListener {
                        // bindingAdapterPosition is NO_POSITION while the holder is being removed
                        // or the list is changing; in that case the tap is dropped instead of
                        // calling getItem with an invalid index.
                        with(bindingAdapterPosition) {
                            if (this != RecyclerView.NO_POSITION) viewModel.onExpandClicked(getItem(this) as? ParentUnit)
                        }
                    }
                }
            }
            VIEW_TYPE_CHILD -> {
                ChildUnitViewHolder(parent).apply {
                    setOnClickListener { viewModel.onChildUnitClicked(getItem(it) as? ChildUnit) }
                }
            }
            VIEW_TYPE_PARENT_ORG -> {
                ParentUnitOrgsViewHolder(parent).apply {
                    setOnClickListener { viewModel.onParentOrgsClicked(getItem(it) as? ParentOrgs) }
                }
            }
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }

    /**
     * The holder's class picks the bind method, and the item is cast to the matching subtype. A
     * mismatch gives null, and the bind helpers then leave the row untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ParentUnitViewHolder) bindParentUnit(holder, item as? ParentUnit)
        else if (holder is ChildUnitViewHolder) bindChildUnit(holder, item as? ChildUnit)
        else if (holder is ParentUnitOrgsViewHolder) bindParentOrgs(holder, item as? ParentOrgs)
    }

    private fun bindParentUnit(holder: ParentUnitViewHolder, parentUnit: ParentUnit?) {
        // Nothing is cleared when the item is null, so a recycled row keeps whatever values it
        // showed before.
        parentUnit?.apply {
            holder.binding.nameTextView.text = name
            holder.binding.checkbox.isChecked = selected
            // The selected state of the expand button carries the expanded flag, so its drawable
            // can show the open or closed look.
            holder.binding.expandButton.isSelected = expanded
        }
    }

    private fun bindChildUnit(holder: ChildUnitViewHolder, childUnit: ChildUnit?) {
        childUnit?.apply {
            holder.binding.nameTextView.text = name
            holder.binding.checkbox.isChecked = selected
        }
    }

    private fun bindParentOrgs(holder: ParentUnitOrgsViewHolder, parentOrgs: ParentOrgs?) {
        parentOrgs?.apply {
            holder.binding.nameTextView.text = name
            holder.binding.checkbox.isChecked = selected
        }
    }

    /**
     * Each holder inflates its own layout without attaching it to the parent, as RecyclerView
     * requires.
     */
    class ParentUnitViewHolder(parent: ViewGroup) : ViewBindingViewHolder<SyncUnitSelectionParentItemBinding>(
        SyncUnitSelectionParentItemBinding.inflate(parent.inflater(), parent, false)
    )

    class ChildUnitViewHolder(parent: ViewGroup) : ViewBindingViewHolder<SyncUnitSelectionChildItemBinding>(
        SyncUnitSelectionChildItemBinding.inflate(parent.inflater(), parent, false)
    )

    class ParentUnitOrgsViewHolder(parent: ViewGroup) : ViewBindingViewHolder<SyncUnitSelectionParentOrgsItemBinding>(
        SyncUnitSelectionParentOrgsItemBinding.inflate(parent.inflater(), parent, false)
    )

    companion object {
        private const val VIEW_TYPE_PARENT = 1
        private const val VIEW_TYPE_CHILD = 2
        private const val VIEW_TYPE_PARENT_ORG = 3

        /**
         * The diff callback decides which rows DiffUtil treats as moved, changed or unchanged when
         * a new list is submitted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SubscriptionData>() {
            // A row counts as the same item only when both the subtype and unitNumber match. A
            // ParentUnit and a ChildUnit that share a unitNumber are still separate rows.
            override fun areItemsTheSame(oldItem: SubscriptionData, newItem: SubscriptionData): Boolean = when (oldItem) {
                is ParentUnit -> newItem is ParentUnit && oldItem.unitNumber == newItem.unitNumber
                is ChildUnit -> newItem is ChildUnit && oldItem.unitNumber == newItem.unitNumber
                is ParentOrgs -> newItem is ParentOrgs && oldItem.unitNumber == newItem.unitNumber
            }

            // Only the fields the bind methods show are compared. For example, if a ParentUnit's
            // expanded flag goes from false to true, the item is the same but its contents differ,
            // so only that row is rebound.
            override fun areContentsTheSame(oldItem: SubscriptionData, newItem: SubscriptionData): Boolean = when (oldItem) {
                is ParentUnit -> newItem is ParentUnit && oldItem.name == newItem.name && oldItem.selected == newItem.selected && oldItem.expanded == newItem.expanded
                is ChildUnit -> newItem is ChildUnit && oldItem.name == newItem.name && oldItem.selected == newItem.selected
                is ParentOrgs -> newItem is ParentOrgs && oldItem.name == newItem.name && oldItem.selected == newItem.selected
            }
        }
    }
}
