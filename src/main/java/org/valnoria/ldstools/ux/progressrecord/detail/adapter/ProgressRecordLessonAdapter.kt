/*
 * Shows a list of ProgressRecordLesson items in a RecyclerView: headers, lesson summaries, action
 * buttons and a legend. getItemViewType maps each item subtype to a layout resource id,
 * onCreateViewHolder uses that id to build the matching holder, and onBindViewHolder casts the
 * item back to its subtype to fill the holder. Button clicks go to the view model with the button
 * of the item at the holder's current position. ListAdapter applies list updates through
 * DIFF_CALLBACK, which matches items by subtype plus one key field.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.ProgressRecordButtonBinding
import org.valnoria.ldstools.databinding.ProgressRecordLessonSummaryBinding
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsViewModel
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordLesson
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * The view model is used only to receive button clicks.
 */
class ProgressRecordLessonAdapter(
    private val viewModel: ProgressRecordDetailsViewModel,
) : ListAdapter<ProgressRecordLesson, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_default_header -> HeaderViewHolder(parent)
            // The listener is attached once, when the holder is created, but holders are reused
            // for different items. So the item is looked up at click time from
            // bindingAdapterPosition rather than captured at bind time.
            R.layout.progress_record_button -> ButtonViewHolder(parent).also { holder ->
                holder.binding.button.setOnClickListener {
                    // Clicks are ignored while the position is NO_POSITION. If the item there is
                    // not a Button, the safe cast yields null and onButtonClicked receives null.
                    holder.bindingAdapterPosition
                        .takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { position -> viewModel.onButtonClicked((getItem(position) as? ProgressRecordLesson.Button)?.button) }
                }
            }
            // The legend layout has fixed content, so this holder has no bind step.
            R.layout.progress_record_lesson_legend -> LegendViewHolder(parent)
            R.layout.progress_record_lesson_summary -> LessonViewHolder(parent)
            else -> error("Invalid View Type ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // LegendViewHolder matches no branch, so it is never bound. The as? casts pass null for a
        // mismatched item, and the bind helpers then leave the holder untouched.
        when (holder) {
            is HeaderViewHolder -> bindHeaderHolder(holder, item as? ProgressRecordLesson.Header)
            is LessonViewHolder -> bindLessonHolder(holder, item as? ProgressRecordLesson.Lesson)
            is ButtonViewHolder -> bindButtonHolder(holder, item as? ProgressRecordLesson.Button)
        }
    }

    /**
     * The header text comes from the string resource headerId. The primary flag picks one of two
     * theme attributes, which is resolved to the text color.
     */
    private fun bindHeaderHolder(holder: HeaderViewHolder, header: ProgressRecordLesson.Header?) {
        header?.let {
            holder.binding.item = holder.getString(it.headerId)
            holder.binding.listViewHeaderName.setTextColor(
                holder.resolveColorIntResourceId(if (header.primary) R.attr.progressRecordHeaderColorPrimary else R.attr.progressRecordHeaderColorSecondary)
            )
        }
    }

    private fun bindLessonHolder(holder: LessonViewHolder, lesson: ProgressRecordLesson.Lesson?) {
        lesson?.let {
            holder.binding.principleTextView.text = it.name
            // The first format argument counts taught principles and the second is the total. For
            // example, taught flags true, false, true give 2 and 3. An empty list gives 0 and 0.
            holder.binding.principleCountTextView.text =
                holder.getString(
                    R.string.lesson_taught_count,
                    it.principles.count { principle -> principle.taught },
                    it.principles.size
                )
            // Each principle becomes a (taught, memberPresent) pair in list order, and the bar
            // draws from that list.
            holder.binding.lessonTaughtBar.setTaught(
                it.principles.map { principle -> principle.taught to principle.memberPresent },
            )
        }
    }

    private fun bindButtonHolder(holder: ButtonViewHolder, button: ProgressRecordLesson.Button?) {
        button?.let {
            holder.binding.button.setText(it.buttonText)
        }
    }

    /**
     * Layout ids double as view type ids, which keeps this method and onCreateViewHolder in step.
     * A new item subtype needs a branch in both.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ProgressRecordLesson.Header -> R.layout.list_item_default_header
            is ProgressRecordLesson.Lesson -> R.layout.progress_record_lesson_summary
            is ProgressRecordLesson.Button -> R.layout.progress_record_button
            // Legend is matched by equality instead of a type check, so it is a single object, not
            // a class with instances.
            ProgressRecordLesson.Legend -> R.layout.progress_record_lesson_legend
        }
    }

    /**
     * This holder inflates by layout id through BindingViewHolder. The other bound holders inflate
     * their generated binding directly with attachToParent false, leaving attachment to the
     * RecyclerView.
     */
    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    class LessonViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ProgressRecordLessonSummaryBinding>(
            ProgressRecordLessonSummaryBinding.inflate(
                parent.inflater(), parent, false
            )
        )

    class ButtonViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ProgressRecordButtonBinding>(
            ProgressRecordButtonBinding.inflate(
                parent.inflater(), parent, false
            )
        )

    /**
     * A plain ViewHolder with no binding, since nothing in the legend is set at bind time.
     */
    class LegendViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            parent.inflate(
                R.layout.progress_record_lesson_legend
            )
        )

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressRecordLesson>() {
            // Items of different subtypes are never the same item. Within a subtype, identity is
            // keyed on headerId, name or button, and any two legends match. Two lessons with the
            // same name count as one item, which affects move and change animations.
            override fun areItemsTheSame(oldItem: ProgressRecordLesson, newItem: ProgressRecordLesson): Boolean {
                return when (oldItem) {
                    is ProgressRecordLesson.Header -> {
                        when (newItem) {
                            is ProgressRecordLesson.Header -> {
                                oldItem.headerId == newItem.headerId
                            }

                            else -> false
                        }
                    }

                    is ProgressRecordLesson.Lesson -> {
                        when (newItem) {
                            is ProgressRecordLesson.Lesson -> {
                                oldItem.name == newItem.name
                            }

                            else -> false
                        }
                    }

                    is ProgressRecordLesson.Button -> {
                        when (newItem) {
                            is ProgressRecordLesson.Button -> {
                                oldItem.button == newItem.button
                            }

                            else -> false
                        }
                    }

                    ProgressRecordLesson.Legend -> {
                        when (newItem) {
                            is ProgressRecordLesson.Legend -> true
                            else -> false
                        }
                    }
                }
            }

            // This is only consulted after areItemsTheSame returns true, and it compares whole
            // items with equals. When it returns true, onBindViewHolder is skipped for that row.
            override fun areContentsTheSame(oldItem: ProgressRecordLesson, newItem: ProgressRecordLesson): Boolean {
                return when (oldItem) {
                    is ProgressRecordLesson.Header -> {
                        when (newItem) {
                            is ProgressRecordLesson.Header -> {
                                oldItem == newItem
                            }

                            else -> false
                        }
                    }

                    is ProgressRecordLesson.Lesson -> {
                        when (newItem) {
                            is ProgressRecordLesson.Lesson -> {
                                oldItem == newItem
                            }

                            else -> false
                        }
                    }

                    is ProgressRecordLesson.Button -> {
                        when (newItem) {
                            is ProgressRecordLesson.Button -> {
                                oldItem == newItem
                            }

                            else -> false
                        }
                    }

                    ProgressRecordLesson.Legend -> {
                        when (newItem) {
                            is ProgressRecordLesson.Legend -> true
                            else -> false
                        }
                    }
                }
            }
        }
    }
}
