/*
 * Feeds a RecyclerView with two kinds of rows built from ClassUiModel items: a header row and a
 * row whose text is the class names. Each row kind's view type is its layout resource id.
 * getItemViewType picks the type from the item's subtype, and onCreateViewHolder builds the
 * class-names holder itself, handing every other type to the base adapter. onBindViewHolder routes
 * by holder class, and the diff callback keeps a row when the subtype matches, rebinding it only
 * when the items differ by equality.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderViewBinding
import org.valnoria.ldstools.databinding.ListItemSubtextBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.mobile.ui.ext.inflater

class ClassQuorumClassesAdapter :
    ClassQuorumAttendanceDetailAdapter<ClassQuorumAttendanceDetailViewModel.ClassUiModel>(DIFF_CALLBACK) {

    /**
     * The when lists both subtypes with no else, so ClassUiModel must be sealed, and a new subtype
     * will not compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int {
        val classUiModel = getItem(position)
        return when (classUiModel) {
            is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header -> R.layout.list_item_default_header_view
            is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes -> CLASSES_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The header layout id is not handled here; it and any other type go to the base
            // adapter's onCreateViewHolder.
            CLASSES_VIEW_TYPE -> ClassesViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val classUiModel = getItem(position)

        // The item is cast with as?, so a holder paired with an item of the other subtype binds
        // null instead of throwing; a holder of neither class is left unbound.
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, classUiModel as? ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header)
            is ClassesViewHolder -> bindClasses(holder, classUiModel as? ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes)
        }
    }

    private fun bindHeader(headerViewHolder: HeaderViewHolder, header: ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header?) {
        // A null header leaves the row's old text in place, and the binding cast throws if the
        // header holder wraps a different binding type.
        header?.let {
            (headerViewHolder.binding as ListItemDefaultHeaderViewBinding).headerTextView.text = it.text
        }
    }

    private fun bindClasses(viewHolder: ClassesViewHolder, classes: ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes?) {
        // A null item clears the text, unlike bindHeader, which keeps the old text.
        viewHolder.binding.textView.text = classes?.classNames
    }

    private class ClassesViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ListItemSubtextBinding>(
        ListItemSubtextBinding.inflate(parent.inflater(), parent, false)
    )

    companion object {
        /**
         * Using the layout id as the view type keeps it distinct from the header's layout id
         * without a separate constant table.
         */
        private val CLASSES_VIEW_TYPE = R.layout.list_item_subtext

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClassQuorumAttendanceDetailViewModel.ClassUiModel>() {
            // Matching only on subtype means any two headers, or any two class rows, count as the
            // same row, so a change shows as an update in place rather than a remove and insert.
            override fun areItemsTheSame(
                oldItem: ClassQuorumAttendanceDetailViewModel.ClassUiModel,
                newItem: ClassQuorumAttendanceDetailViewModel.ClassUiModel,
            ): Boolean =
                when (oldItem) {
                    is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header -> newItem is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header
                    is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes -> newItem is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes
                }

            // Equality decides whether a matched row is rebound; the subtype check is repeated so
            // a mixed pair returns false.
            override fun areContentsTheSame(
                oldItem: ClassQuorumAttendanceDetailViewModel.ClassUiModel,
                newItem: ClassQuorumAttendanceDetailViewModel.ClassUiModel,
            ) =
                when (oldItem) {
                    is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header -> newItem is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Header && oldItem == newItem
                    is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes -> newItem is ClassQuorumAttendanceDetailViewModel.ClassUiModel.Classes && oldItem == newItem
                }
        }
    }
}
