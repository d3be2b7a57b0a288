/*
 * Shows the entries of UpdatePrinciplesViewModel as header, summary, principle and divider rows in
 * a RecyclerView. getItemViewType maps each entry subtype to a layout id. onCreateViewHolder
 * builds the matching holder and sends clicks back to the view model, and onBindViewHolder fills
 * the views from the entry. ListAdapter diffs each new list with DIFF_CALLBACK, so changed rows
 * are redrawn in place. The adapter keeps no state of its own: expanded and checked values come
 * only from the entries it is given.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemHeaderWithArrowViewBinding
import org.valnoria.ldstools.databinding.ProgressRecordLessonSummaryBinding
import org.valnoria.ldstools.databinding.ToolsCheckCircleItemBinding
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener

class UpdatePrinciplesAdapter(
    private val viewModel: UpdatePrinciplesViewModel,
) : ListAdapter<UpdatePrinciplesViewModel.Entry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each holder inflates its binding unattached, passing false, because RecyclerView attaches
     * row views itself.
     */
    class HeaderViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemHeaderWithArrowViewBinding>(
        ListItemHeaderWithArrowViewBinding.inflate(parent.inflater(), parent, false)
    )

    class SummaryViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordLessonSummaryBinding>(
        ProgressRecordLessonSummaryBinding.inflate(parent.inflater(), parent, false)
    )

    class PrincipleViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ToolsCheckCircleItemBinding>(
        ToolsCheckCircleItemBinding.inflate(parent.inflater(), parent, false)
    )

    /**
     * A plain ViewHolder with no binding, since the separator row has nothing to fill in.
     */
    class Divider(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.horizontal_separator)
    )

    // View types are the layout resource ids of the rows
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.list_item_header_with_arrow_view -> {
                HeaderViewHolder(parent).apply {
                    // The item is looked up by position at click time, not captured at creation,
                    // because holders are reused for other entries. The safe cast passes null if
                    // that position no longer holds a Header.
                    setOnClickListener { viewModel.onHeaderClicked(getItem(it) as? UpdatePrinciplesViewModel.Entry.Header) }
                }
            }

            R.layout.progress_record_lesson_summary -> {
                SummaryViewHolder(parent)
            }

            R.layout.tools_check_circle_item -> {
                PrincipleViewHolder(parent).apply {
                    // Like the header, this passes the Principle found at the clicked position, or
                    // null on a type mismatch. The view model decides what the click changes.
                    setOnClickListener { viewModel.onPrincipleClicked(getItem(it) as? UpdatePrinciplesViewModel.Entry.Principle) }
                }
            }

            R.layout.horizontal_separator -> {
                Divider(parent)
            }

            else -> throw IllegalStateException("Invalid ViewType $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Divider holders match no branch and are left as inflated.
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, item as? UpdatePrinciplesViewModel.Entry.Header)
            is SummaryViewHolder -> bindSummary(holder, item as? UpdatePrinciplesViewModel.Entry.Summary)
            is PrincipleViewHolder -> bindPrinciple(holder, item as? UpdatePrinciplesViewModel.Entry.Principle)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, header: UpdatePrinciplesViewModel.Entry.Header?) {
        // If the entry is not a Header, binding stops and the reused view keeps whatever it showed
        // before.
        header ?: return
        with(holder.binding) {
            listViewHeaderName.text = header.title
            // The expanded flag is shown through the arrow view's selected state.
            headerArrowImageView.isSelected = header.expanded
        }
    }

    private fun bindSummary(holder: SummaryViewHolder, summary: UpdatePrinciplesViewModel.Entry.Summary?) {
        summary ?: return
        with(holder.binding) {
            // Checked and total fill the format arguments in that order, so 3 checked of 5 gives
            // the string built from (3, 5).
            principleCountTextView.text = holder.getString(R.string.lesson_taught_count, summary.checked, summary.total)
            lessonTaughtBar.setTaught(summary.taught)
        }
    }

    private fun bindPrinciple(holder: PrincipleViewHolder, principle: UpdatePrinciplesViewModel.Entry.Principle?) {
        principle ?: return
        with(holder.binding) {
            textView.text = principle.title
            checkBox.isChecked = principle.checked
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every Entry subtype must map to a layout here.
        return when (getItem(position)) {
            is UpdatePrinciplesViewModel.Entry.Header -> R.layout.list_item_header_with_arrow_view
            is UpdatePrinciplesViewModel.Entry.Summary -> R.layout.progress_record_lesson_summary
            is UpdatePrinciplesViewModel.Entry.Principle -> R.layout.tools_check_circle_item
            // Divider is matched by value, not with is, because it is a single object.
            UpdatePrinciplesViewModel.Entry.Divider -> R.layout.horizontal_separator
        }
    }

    companion object {
        /**
         * areItemsTheSame decides row identity: headers by title, summaries by id, and principles
         * by lessonId and id together. areContentsTheSame uses equals to decide whether a matched
         * row needs rebinding.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<UpdatePrinciplesViewModel.Entry> = object : DiffUtil.ItemCallback<UpdatePrinciplesViewModel.Entry>() {
            override fun areItemsTheSame(
                oldItem: UpdatePrinciplesViewModel.Entry,
                newItem: UpdatePrinciplesViewModel.Entry,
            ): Boolean =
                when (oldItem) {
                    is UpdatePrinciplesViewModel.Entry.Header -> newItem is UpdatePrinciplesViewModel.Entry.Header && oldItem.title == newItem.title
                    is UpdatePrinciplesViewModel.Entry.Summary -> newItem is UpdatePrinciplesViewModel.Entry.Summary && oldItem.id == newItem.id
                    is UpdatePrinciplesViewModel.Entry.Principle -> newItem is UpdatePrinciplesViewModel.Entry.Principle && oldItem.lessonId == newItem.lessonId && oldItem.id == newItem.id
                    // Divider is one object, so any two Divider entries are treated as the same
                    // item.
                    UpdatePrinciplesViewModel.Entry.Divider -> oldItem === newItem
                }

            override fun areContentsTheSame(
                oldItem: UpdatePrinciplesViewModel.Entry,
                newItem: UpdatePrinciplesViewModel.Entry,
            ): Boolean =
                when (oldItem) {
                    is UpdatePrinciplesViewModel.Entry.Header -> newItem is UpdatePrinciplesViewModel.Entry.Header && oldItem == newItem
                    is UpdatePrinciplesViewModel.Entry.Summary -> newItem is UpdatePrinciplesViewModel.Entry.Summary && oldItem == newItem
                    is UpdatePrinciplesViewModel.Entry.Principle -> newItem is UpdatePrinciplesViewModel.Entry.Principle && oldItem == newItem
                    // Dividers carry no data, so a matched divider never needs rebinding.
                    UpdatePrinciplesViewModel.Entry.Divider -> true
                }
        }
    }
}
