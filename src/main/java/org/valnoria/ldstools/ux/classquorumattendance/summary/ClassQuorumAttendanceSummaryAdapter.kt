/*
 * Feeds a paged list of UiModel items, which are either alphabetic headers or one attendance
 * summary per person, into a RecyclerView. getItemViewType chooses a layout id for each position,
 * onCreateViewHolder builds the matching holder and wires its clicks to the view model, and
 * onBindViewHolder sends each item to bindHeader or bindSummary. A summary row is either filled
 * from its data or cleared when no summary is available. DIFF_CALLBACK matches headers by their
 * text and summary rows by individualUuid, and getPopupText gives the fast-scroll popup the text
 * of the item under the thumb.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import android.view.ViewGroup

import androidx.core.view.children
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import me.zhanghai.android.fastscroll.PopupTextProvider

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ClassQuorumAttendanceSummaryItemBinding
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceSummary
import org.valnoria.ldstools.ui.ext.setClickableBackground
import org.valnoria.ldstools.ui.ext.setNameFormatted
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel.UiModel
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ViewBindingViewHolder

@Suppress("DuplicatedCode")
class ClassQuorumAttendanceSummaryAdapter(
    private val viewModel: ClassQuorumAttendanceSummaryViewModel,
    private val dateUtil: DateUtil,
) :
    PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), PopupTextProvider {

    init {
        // Scroll state is restored only once the adapter has items, so a saved position is not
        // applied to the empty list shown before the first page loads.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh = when (viewType) {
            SUMMARY -> SummaryViewHolder(parent).apply {
                // The row click sends the summary at the clicked position, or null when that item
                // is a header or not yet loaded, to viewModel.onSummaryClicked.
                setOnClickListener { position ->
                    viewModel.onSummaryClicked((getItem(position) as? UiModel.Data)?.summary)
                }
            }.also { holder ->
                holder.sacramentAttendanceCircles.forEachIndexed { index, view ->
                    view.setOnClickListener {
                        // A holder that is being removed or is not bound reports NO_POSITION,
                        // which is not a valid index for getItem, so such clicks are ignored.
                        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            val summary = (getItem(holder.bindingAdapterPosition) as? UiModel.Data)?.summary
                            // The circle index selects the matching attendance entry, so with
                            // three entries, circle index 3 gets null and the click passes a null
                            // attendance.
                            val attendance = summary?.attendance?.getOrNull(index)
                            viewModel.onAttendanceClicked(summary, attendance)
                        }
                    }
                }
            }

            HEADER -> HeaderViewHolder(parent)

            else -> error("INVALID VIEW TYPE: $viewType")
        }

        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for an item that has not loaded yet, and the bind helpers treat
        // that as an empty row.
        val uiModel = getItem(position)
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, uiModel as? UiModel.Header)
            is SummaryViewHolder -> bindSummary(holder, (uiModel as? UiModel.Data)?.summary)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, header: UiModel.Header?) {
        holder.binding.headerTextView.text = header?.headerText
    }

    private fun bindSummary(holder: SummaryViewHolder, summary: ClassQuorumAttendanceSummary?) {
        // A null summary clears the row, so a recycled view does not keep showing the previous
        // person's data.
        summary?.let {
            bindHolder(holder, it)
        } ?: run {
            resetHolder(holder)
        }
    }

    private fun bindHolder(holder: SummaryViewHolder, summary: ClassQuorumAttendanceSummary) {
        holder.binding.thumbnailImageView.loadPhoto(summary.unitNumber, summary.individualId.toString(), circleCrop = true)
        holder.binding.nameTextView.setNameFormatted(summary.displayName)
        holder.binding.infoTextView.text = summary.getInfo(holder.itemView.context)

        // Children are matched to attendance entries by their position in attendanceLayout, and
        // any child that is not a CheckCircleView is skipped but still counts toward the index.
        holder.binding.attendanceLayout.children.forEachIndexed { index, view ->
            (view as? CheckCircleView)?.apply {
                val attendance = summary.attendance.getOrNull(index)
                // INVISIBLE rather than GONE keeps the empty week's space, so the remaining
                // circles stay in their columns.
                visibility =
                    if (attendance == null) ViewGroup.INVISIBLE
                    else ViewGroup.VISIBLE

                setTitle(dateUtil.formatMonthDay(attendance?.date))

                attendance?.status?.let { apiStatus ->
                    setStatus(apiStatus)
                }

                // Only an entry whose editable flag is true gets the clickable background, and a
                // missing entry counts as not editable.
                setClickableBackground(attendance?.editable == true)
            }
        }
    }

    private fun resetHolder(holder: SummaryViewHolder) {
        holder.binding.thumbnailImageView.resetImage()
        holder.binding.nameTextView.text = null
        holder.binding.infoTextView.text = null

        // All five week circles are hidden, so a cleared row shows no attendance.
        holder.sacramentAttendanceCircles.forEach {
            it.visibility = ViewGroup.INVISIBLE
        }
    }

    override fun getPopupText(position: Int): String {
        // Items without header text, and items that are not loaded yet, give an empty popup
        // string.
        return getItem(position)?.headerText ?: ""
    }

    override fun getItemViewType(position: Int): Int {
        // A null (not yet loaded) item also gets the SUMMARY type, so its row is later reset by
        // bindSummary.
        return when (getItem(position)) {
            is UiModel.Header -> HEADER
            else -> SUMMARY
        }
    }

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(HEADER, parent)

    class SummaryViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ClassQuorumAttendanceSummaryItemBinding>(
            ClassQuorumAttendanceSummaryItemBinding.inflate(
                parent.inflater(), parent, false
            )
        ) {
        /**
         * The order week1 through week5 maps circle index i to attendance entry i in the click
         * handlers.
         */
        val sacramentAttendanceCircles = listOf(
            binding.week1,
            binding.week2,
            binding.week3,
            binding.week4,
            binding.week5,
        )
    }

    companion object {
        /**
         * Layout resource ids serve as the view type values, and the HEADER id is also passed to
         * the header holder's constructor.
         */
        private val HEADER = R.layout.list_item_default_alpha_header_sticky
        private val SUMMARY = R.layout.class_quorum_attendance_summary_item

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {
            // Headers are the same item when their text matches, and summary rows are the same
            // when individualUuid matches. A header and a summary row are never the same item.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return when (oldItem) {
                    is UiModel.Header ->
                        newItem is UiModel.Header && oldItem.headerText == newItem.headerText

                    is UiModel.Data ->
                        newItem is UiModel.Data && oldItem.summary.individualUuid == newItem.summary.individualUuid
                }
            }

            // Summary rows compare their entire summary with equals, so any changed field rebinds
            // the row.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return when (oldItem) {
                    is UiModel.Header ->
                        newItem is UiModel.Header && oldItem.headerText == newItem.headerText

                    is UiModel.Data ->
                        newItem is UiModel.Data && oldItem.summary == newItem.summary
                }
            }
        }
    }
}
