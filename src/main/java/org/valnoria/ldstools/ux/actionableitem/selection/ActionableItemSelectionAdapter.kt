/*
 * Shows a mixed list of header rows and selectable item rows in a RecyclerView, with ListAdapter
 * diffing each newly submitted list. getItemViewType maps each DisplayItem subtype to a layout
 * resource id, and that id is the view type. onCreateViewHolder turns the id into the matching
 * holder and hands its binding the shared view model. onBindViewHolder casts the item back to its
 * subtype and fills the row. DIFF_CALLBACK decides which rows are kept, moved or rebound when the
 * list changes.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ActionableItemTopItemBinding
import org.valnoria.ldstools.databinding.IndividualSelectableBinding
import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ActionableItemSelectionAdapter(
    private val viewModel: ActionableItemSelectionViewModel,
) : ListAdapter<DisplayItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The view type is a layout resource id, so one constant both picks the holder in
     * onCreateViewHolder and is passed to that holder as its layout; the when covers both
     * DisplayItem subtypes with no else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DisplayItem.SelectableActionableItem -> VIEW_TYPE_ITEM
            is DisplayItem.Header -> VIEW_TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The view model is set once when the holder is created and is not set again on bind,
            // so every recycled holder keeps the adapter's single view model.
            VIEW_TYPE_TEXT -> HeaderViewHolder(parent).apply {
                binding.viewModel = viewModel
            }

            VIEW_TYPE_ITEM -> ViewHolder(parent).apply {
                binding.viewModel = viewModel
            }

            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }
    }

    /**
     * The holder type was chosen from this position's item, so the safe cast normally succeeds; if
     * it fails, null reaches the bind helper, which sets the binding's item to null and skips the
     * direct view writes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> (item as? DisplayItem.Header).run { bindHeaderViewHolder(holder, this) }

            is ViewHolder -> (item as? DisplayItem.SelectableActionableItem).run { bindViewHolder(holder, this) }

            else -> throw IllegalArgumentException("Invalid View Type: $holder")
        }
    }

    private fun bindHeaderViewHolder(
        holder: HeaderViewHolder,
        item: DisplayItem.Header?,
    ) {
        holder.binding.item = item
        if (item != null) {
            // The fraction text is written straight to the view, on top of the data-bound item,
            // using the row's own context.
            holder.binding.fractionTextView.text = item.fraction(holder.itemView.context)
        }
    }

    private fun bindViewHolder(
        holder: ViewHolder,
        item: DisplayItem.SelectableActionableItem?,
    ) {
        holder.binding.item = item
        if (item != null) {
            // orEmpty turns a null individualUuid into an empty string; householdUuid is passed on
            // as it is.
            holder.binding.individualThumbnailImageView.individualUuid =
                item.actionableItem.individualUuid.orEmpty()
            holder.binding.individualThumbnailImageView.householdUuid =
                item.actionableItem.householdUuid

            holder.binding.name.text = item.actionableItem.displayName
            holder.binding.additionalInfo.text = item.actionableItem.additionalInfo
            // Visibility is set on every bind, so a recycled row never keeps an old state: "" or "
            // " hides the line, and any other text shows it.
            holder.binding.additionalInfo.isGone = item.actionableItem.additionalInfo.isNullOrBlank()
        }
    }

    class ViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<IndividualSelectableBinding>(
        layout = VIEW_TYPE_ITEM,
        parent = parent,
    )

    class HeaderViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ActionableItemTopItemBinding>(
        layout = VIEW_TYPE_TEXT,
        parent = parent,
    )

    companion object {
        private val VIEW_TYPE_ITEM = R.layout.individual_selectable
        private val VIEW_TYPE_TEXT = R.layout.actionable_item_top_item
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DisplayItem> =
            object : DiffUtil.ItemCallback<DisplayItem>() {
                // Selectable items match by id, while any header matches any other header, so the
                // header row is treated as one stable row and only its contents are compared;
                // items of different subtypes never match.
                override fun areItemsTheSame(
                    oldItem: DisplayItem,
                    newItem: DisplayItem,
                ): Boolean =
                    when (oldItem) {
                        is DisplayItem.SelectableActionableItem ->
                            newItem is DisplayItem.SelectableActionableItem &&
                                oldItem.id == newItem.id

                        is DisplayItem.Header ->
                            newItem is DisplayItem.Header
                    }

                // Only called for pairs that areItemsTheSame accepted; equality under == decides
                // whether the row is rebound.
                override fun areContentsTheSame(
                    oldItem: DisplayItem,
                    newItem: DisplayItem,
                ): Boolean =
                    when (oldItem) {
                        is DisplayItem.SelectableActionableItem ->
                            newItem is DisplayItem.SelectableActionableItem &&
                                oldItem == newItem

                        is DisplayItem.Header ->
                            newItem is DisplayItem.Header &&
                                oldItem == newItem
                    }
            }
    }
}
