/*
 * Shows a list with an optional "all classes" row and one row per class, and forwards row clicks
 * to ClassFilterViewModel. getItemViewType picks the row kind from the UiModel subtype, and
 * onCreateViewHolder uses that kind to build the matching holder and attach its click handler.
 * onBindViewHolder then fills that row's text. DIFF_CALLBACK lets ListAdapter work out which rows
 * changed when a new list is submitted.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.AllClassesItemBinding
import org.valnoria.ldstools.databinding.ClassFilterItemBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ux.classquorumattendance.summary.filter.ClassFilterViewModel.UiModel
import org.valnoria.mobile.ui.ext.inflater

class ClassFilterAdapter(private val viewModel: ClassFilterViewModel) :
    ListAdapter<UiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each view type is the row's layout resource id, so every row kind gets its own distinct
     * constant.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is UiModel.AllClasses -> ALL_CLASSES
            is UiModel.Filter -> FILTER
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ALL_CLASSES -> AllClassesViewHolder(parent).apply { setOnClickListener { viewModel.onAllClassesClicked() } }
            // The click callback's argument is passed to getItem as an adapter position, so the
            // row is looked up at click time; any row there that is not a Filter reaches the view
            // model as null.
            FILTER -> ClassFilterViewHolder(parent).apply { setOnClickListener { viewModel.onClassFilterClicked((getItem(it) as? UiModel.Filter)) } }
            else -> error("INVALID VIEW TYPE $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Because of the as? casts, a mismatched item becomes null and the bind functions leave
        // the row's text unchanged.
        when (holder) {
            is AllClassesViewHolder -> bindAllClasses(holder, item as? UiModel.AllClasses)
            is ClassFilterViewHolder -> bindClassFilter(holder, item as? UiModel.Filter)
        }
    }

    private fun bindAllClasses(holder: AllClassesViewHolder, item: UiModel.AllClasses?) {
        item?.let {
            holder.binding.textView.text = it.title
        }
    }

    private fun bindClassFilter(holder: ClassFilterViewHolder, item: UiModel.Filter?) {
        item?.let {
            // The row shows the org's name, but DIFF_CALLBACK tracks the row by the org's uuid.
            holder.binding.textView.text = it.org.name
        }
    }

    class ClassFilterViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ClassFilterItemBinding>(
        ClassFilterItemBinding.inflate(parent.inflater(), parent, false)
    )

    class AllClassesViewHolder(parent: ViewGroup) : ViewBindingViewHolder<AllClassesItemBinding>(
        AllClassesItemBinding.inflate(parent.inflater(), parent, false)
    )

    companion object {
        private val ALL_CLASSES = R.layout.all_classes_item
        private val FILTER = R.layout.class_filter_item
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UiModel> = object : DiffUtil.ItemCallback<UiModel>() {
            // All AllClasses items count as one row, and Filter rows match by org uuid, so a
            // renamed org is updated in place rather than removed and added.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                when (oldItem) {
                    is UiModel.AllClasses -> newItem is UiModel.AllClasses
                    is UiModel.Filter -> newItem is UiModel.Filter && oldItem.org.uuid == newItem.org.uuid
                }

            // Content equality relies on UiModel's equals.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                when (oldItem) {
                    is UiModel.AllClasses -> newItem is UiModel.AllClasses && oldItem == newItem
                    is UiModel.Filter -> newItem is UiModel.Filter && oldItem == newItem
                }
        }
    }
}
