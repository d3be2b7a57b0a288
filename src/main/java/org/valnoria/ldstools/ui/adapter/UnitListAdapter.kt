/*
 * Shows church units in a RecyclerView with two row layouts, picked per position by isStakeUnit:
 * stake rows, and ward rows for everything else. The ListAdapter diffs each submitted list by
 * unitNumber for identity and by unitDisplayName for content. Each holder gets its click listener
 * once, when it is created. A tap looks up the item at the index the listener passes and hands it
 * to the onClick property.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.databinding.ListItemUnitBinding
import org.valnoria.ldstools.databinding.ListItemUnitStakeBinding
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ViewBindingViewHolder

class UnitListAdapter : ListAdapter<ChurchUnit, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val VIEW_TYPE_STAKE = 1
        private const val VIEW_TYPE_WARD = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChurchUnit>() {
            override fun areItemsTheSame(oldItem: ChurchUnit, newItem: ChurchUnit): Boolean {
                // A unit whose number is unchanged but whose name changed is treated as the same
                // row and updated in place, not removed and re-inserted.
                return oldItem.unitNumber == newItem.unitNumber
            }
            override fun areContentsTheSame(oldItem: ChurchUnit, newItem: ChurchUnit): Boolean {
                // The display name is the only field onBindViewHolder writes, so changes to any
                // other field do not rebind the row.
                return oldItem.unitDisplayName == newItem.unitDisplayName
            }
        }
    }

    /**
     * The creation lambdas read this property on every tap, so a handler assigned later also
     * applies to holders that already exist.
     */
    var onClick: (ChurchUnit) -> Unit = {}

    class StakeViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ListItemUnitStakeBinding>(
            binding = ListItemUnitStakeBinding.inflate(parent.inflater(), parent, false)
        )
    class WardViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ListItemUnitBinding>(
            binding = ListItemUnitBinding.inflate(parent.inflater(), parent, false)
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every view type other than VIEW_TYPE_STAKE gets a ward row.
            VIEW_TYPE_STAKE -> StakeViewHolder(parent).apply { setOnClickListener(onClick = { onClick(getItem(it)) }) }
            else -> WardViewHolder(parent).apply { setOnClickListener(onClick = { onClick(getItem(it)) }) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val textView: TextView
        // The two bindings are different types that each have their own unitNameTextView, so the
        // view is chosen by holder class before the one shared assignment.
        when (holder) {
            is StakeViewHolder -> textView = holder.binding.unitNameTextView
            is WardViewHolder -> textView = holder.binding.unitNameTextView
            else -> return
        }
        textView.text = item.unitDisplayName
    }

    override fun getItemViewType(position: Int): Int =
        when {
            getItem(position).isStakeUnit -> VIEW_TYPE_STAKE
            else -> VIEW_TYPE_WARD
        }
}
