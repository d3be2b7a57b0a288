package org.valnoria.ldstools.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.ListItemTitleWithSubtitleBinding
import org.valnoria.ldstools.databinding.ListItemTitleWithSubtitleClickableBinding
import org.valnoria.ldstools.model.repository.individual.HeaderListItemPair
import org.valnoria.ldstools.model.repository.individual.PriorUnitListItemPair
import org.valnoria.ldstools.model.ui.ListItemPair
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.ViewBindingViewHolder

/**
 * Shows ListItemPair rows in a RecyclerView, choosing a header, plain or clickable row layout for
 * each item. getItemViewType maps each item's class to a ViewHolderType ordinal,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder fills the
 * holder's text views from the item's resource ids or, failing those, its strings. Clicks on
 * prior-unit rows are passed to onPriorUnitClick with the row's unit number. List changes go
 * through ListAdapter, which compares old and new lists with DIFF_CALLBACK.
 */
class MembershipInfoTabAdapter : ListAdapter<ListItemPair, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var onSpouseClick: (Long) -> Unit = {}
    var onPriorUnitClick: (Long) -> Unit = {}

    /**
     * Header and prior-unit items get their own types, and every other ListItemPair falls back to
     * DEFAULT.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HeaderListItemPair -> ViewHolderType.HEADER.ordinal
        is PriorUnitListItemPair -> ViewHolderType.PRIOR_UNIT.ordinal
        else -> ViewHolderType.DEFAULT.ordinal
    }

    /**
     * The viewType is an enum ordinal from getItemViewType, so values()[viewType] recovers the
     * same constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ViewHolderType.values()[viewType]) {
        ViewHolderType.HEADER -> MembershipInfoHeaderViewHolder(parent)
        ViewHolderType.DEFAULT -> MembershipInfoViewHolder(parent)
        ViewHolderType.SPOUSE -> ClickableViewHolder(parent)
        ViewHolderType.PRIOR_UNIT -> ClickableViewHolder(parent)
            .apply {
                // The listener is attached once per holder and looks up the item at click time
                // through bindingAdapterPosition, so it follows whatever item the holder is bound
                // to; items that are not PriorUnitListItemPair are ignored.
                binding.titleWithSubtitle.setOnClickListener {
                    (getItem(bindingAdapterPosition) as? PriorUnitListItemPair)?.also {
                        onPriorUnitClick(it.unitNumber)
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ClickableViewHolder -> {
                // A non-null titleResId wins; the elvis branch runs only when titleResId is null
                // and then sets the plain title.
                item.titleResId?.also { holder.binding.text1.setText(it) } ?: holder.binding.text1.setText(item.title)
                item.subTitleResId?.also { holder.binding.text2.setText(it) } ?: holder.binding.text2.setText(item.subTitle)
                // Only prior-unit rows with unit number 0 are disabled, for example unitNumber 0L
                // gives isEnabled false, while every other item stays enabled.
                holder.binding.root.isEnabled = item !is PriorUnitListItemPair || item.unitNumber != 0L
            }

            is MembershipInfoViewHolder -> {
                item.titleResId?.also { holder.binding.text1.setText(it) } ?: holder.binding.text1.setText(item.title)
                item.subTitleResId?.also { holder.binding.text2.setText(it) } ?: holder.binding.text2.setText(item.subTitle)
            }

            is MembershipInfoHeaderViewHolder -> {
                item.titleResId?.also { holder.binding.listViewHeaderName.setText(it) } ?: holder.binding.listViewHeaderName.setText(item.title)
            }
        }
    }

    class ClickableViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemTitleWithSubtitleClickableBinding>(ListItemTitleWithSubtitleClickableBinding.inflate(parent.inflater(), parent, false))

    class MembershipInfoViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemTitleWithSubtitleBinding>(ListItemTitleWithSubtitleBinding.inflate(parent.inflater(), parent, false))

    class MembershipInfoHeaderViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemDefaultHeaderBinding>(ListItemDefaultHeaderBinding.inflate(parent.inflater(), parent, false))

    enum class ViewHolderType {
        PRIOR_UNIT,
        SPOUSE,
        DEFAULT,
        HEADER;
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemPair>() {
            // A null old title makes this false, so such rows are never matched and are removed
            // and reinserted instead of updated in place.
            override fun areItemsTheSame(oldItem: ListItemPair, newItem: ListItemPair) = oldItem.titleResId == newItem.titleResId && (oldItem.title?.equals(newItem.title) ?: false)
            // As with titles, a null old subtitle makes contents always differ, so that row is
            // rebound on every list update.
            override fun areContentsTheSame(oldItem: ListItemPair, newItem: ListItemPair) = oldItem.subTitleResId == newItem.subTitleResId && (oldItem.subTitle?.equals(newItem.subTitle) ?: false)
        }
    }
}
