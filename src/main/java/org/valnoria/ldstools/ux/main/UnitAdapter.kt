/*
 * Shows church units in a RecyclerView with two row layouts, one for stake units and one for every
 * other unit, and reports taps to BackdropViewModel. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK. getItemViewType picks the layout for each row, and onCreateViewHolder builds the
 * matching holder with its click hook. onBindViewHolder then writes the unit's display name into
 * that holder.
 */
package org.valnoria.ldstools.ux.main

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.databinding.ListItemUnitBinding
import org.valnoria.ldstools.databinding.ListItemUnitStakeBinding
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.inflater

class UnitAdapter(private val viewModel: BackdropViewModel) :
    ListAdapter<ChurchUnit, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STAKE -> StakeViewHolder(parent).apply {
                // getItem runs at tap time with the value the extension supplies, not when the
                // holder is built, so a holder reused for another row is not tied to its first
                // unit.
                setOnClickListener { viewModel.onUnitSelected(getItem(it)) }
            }
            VIEW_TYPE_WARD -> WardViewHolder(parent).apply {
                setOnClickListener { viewModel.onUnitSelected(getItem(it)) }
            }
            else -> throw IllegalStateException("Invalid View Type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The when yields the TextView to set. The two bindings are different types, so each needs
        // its own branch even though both fields share a name.
        when (holder) {
            is StakeViewHolder -> holder.binding.unitNameTextView
            is WardViewHolder -> holder.binding.unitNameTextView
            else -> throw IllegalStateException("Invalid Holder ${holder::class.java.name}")
        }.text = item.getUnitDisplayName()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only isStakeUnit == true selects the stake layout. A false value, or a null item through
        // the safe call, gives VIEW_TYPE_WARD (2).
        return if (item?.isStakeUnit == true)
            VIEW_TYPE_STAKE
        else
            VIEW_TYPE_WARD
    }

    class StakeViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemUnitStakeBinding>(
        ListItemUnitStakeBinding.inflate(parent.inflater(), parent, false)
    )

    class WardViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemUnitBinding>(
        ListItemUnitBinding.inflate(parent.inflater(), parent, false)
    )

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChurchUnit>() {
            // Rows count as the same unit when their unitNumber matches, which lets DiffUtil
            // animate moves instead of removing and adding rows.
            override fun areItemsTheSame(
                oldItem: ChurchUnit,
                newItem: ChurchUnit
            ): Boolean =
                oldItem.unitNumber == newItem.unitNumber

            // Only the display name is compared. A unit whose other fields change but whose name
            // stays the same is not rebound, which is enough because the name is the only thing
            // drawn.
            override fun areContentsTheSame(
                oldItem: ChurchUnit,
                newItem: ChurchUnit
            ): Boolean =
                oldItem.getUnitDisplayName() == newItem.getUnitDisplayName()
        }

        /**
         * These values only need to differ from each other. Any other view type makes
         * onCreateViewHolder throw.
         */
        private const val VIEW_TYPE_STAKE = 1
        private const val VIEW_TYPE_WARD = 2
    }
}
