/*
 * Shows temples in a RecyclerView, grouped under alphabetical section headers, where each list
 * entry carries either a temple or a header text. getItemViewType passes on the entry's own type
 * code, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it with the
 * temple name or the header text. Tapping a temple row hands that temple to the view model. The
 * diff callback lets ListAdapter match temple rows by unit number and headers by text, and each
 * position's header also feeds the fast-scroll popup.
 */
package org.valnoria.ldstools.ux.temple.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.fastscroll.PopupTextProvider
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.databinding.ListTextItemBinding
import org.valnoria.ldstools.model.db.temple.detail.SimpleTempleInfo
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class AllTemplesListAdapter(
    private val viewModel: AllTemplesViewModel,
) : ListAdapter<ListItemWithHeader<SimpleTempleInfo, CharSequence>, RecyclerView.ViewHolder>(DIFF_CALLBACK), PopupTextProvider {

    override fun getItemViewType(position: Int): Int = getItem(position).type

    // View type 1 is a temple row, 2 is an alphabetical header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ViewHolder(parent).apply {
                // The item is looked up at click time, so the tap reaches the entry currently at
                // that position, not the one bound first.
                setOnClickListener { position ->
                    viewModel.onTempleClick(getItem(position).item)
                }
            }

            2 -> HeaderViewHolder(parent)
            else -> error(
                "Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly."
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)

        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.headerTextView.text = listItem.header
            }

            is ViewHolder -> {
                bindViewHolder(holder, listItem.item)
            }
        }
    }

    private fun bindViewHolder(holder: ViewHolder, item: SimpleTempleInfo?) {
        // With a null item nothing is set, and a recycled row keeps its earlier text.
        if (item != null) {
            holder.binding.text1.text = item.name
            // This is reset on every bind because recycled row views may come from other layouts'
            // states.
            holder.binding.text2.visibility = View.GONE
        }
    }

    /**
     * For a temple row this is the header of that row's section, so the popup shows the current
     * letter.
     */
    override fun getPopupText(position: Int): String = getItem(position).header.toString()

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ListTextItemBinding>(R.layout.list_text_item, parent)
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(R.layout.list_item_default_alpha_header_sticky, parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<SimpleTempleInfo, CharSequence>>() {
            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<SimpleTempleInfo, CharSequence>,
                newItem: ListItemWithHeader<SimpleTempleInfo, CharSequence>,
            ): Boolean = when {
                oldItem.type != newItem.type -> false
                // Two temple rows with null items both have null unit numbers and count as the
                // same item.
                oldItem.type == 1 -> oldItem.item?.unitNumber == newItem.item?.unitNumber
                // A null header is never treated as the same item, even when both headers are
                // null.
                oldItem.type == 2 -> oldItem.header != null && oldItem.header == newItem.header
                else -> false
            }

            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<SimpleTempleInfo, CharSequence>,
                newItem: ListItemWithHeader<SimpleTempleInfo, CharSequence>,
            ): Boolean = when {
                // DiffUtil calls this only after areItemsTheSame returns true, so the types
                // already match here. A change that leaves the name the same does not trigger a
                // rebind.
                oldItem.type == 1 -> oldItem.item?.name == newItem.item?.name
                oldItem.type == 2 -> oldItem.header != null && oldItem.header == newItem.header
                else -> false
            }
        }
    }
}
