/*
 * Shows a list of month header rows and monthly sacrament attendance rows in a RecyclerView, with
 * up to six week circles per month row. The parent ClassQuorumAttendanceDetailAdapter inflates and
 * holds header rows. This subclass adds the attendance row type, binds both kinds from the current
 * list and sends circle taps to the view model. Items arrive through ListAdapter submission and
 * are diffed by DIFF_CALLBACK. View types are layout resource ids, so each row kind maps to its
 * own layout.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MonthlySacramentAttendanceBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setClickableBackground
import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.classquorumattendance.detail.ClassQuorumAttendanceDetailViewModel.AttendanceUiModel
import org.valnoria.mobile.ui.ext.inflater

class ClassQuorumAttendanceAdapter(
    internal val viewModel: ClassQuorumAttendanceDetailViewModel,
    private val dateUtil: DateUtil
) : ClassQuorumAttendanceDetailAdapter<AttendanceUiModel>(DIFF_CALLBACK) {

    companion object {
        /**
         * The layout id serves as the view type, like the header type in the parent class, so the
         * two row kinds get distinct values without a separate constant table.
         */
        private const val ATTENDANCE_VIEW_TYPE = R.layout.monthly_sacrament_attendance
        /**
         * Header rows match only on full equality, so any change to a header counts as a remove
         * plus an insert. Attendance rows are the same item when their month matches, so a month
         * whose weekly data changed is rebound in place rather than replaced.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttendanceUiModel>() {
            override fun areItemsTheSame(
                oldItem: AttendanceUiModel,
                newItem: AttendanceUiModel
            ): Boolean {
                // The when covers both subclasses, and a mixed pair such as Header against
                // Attendance yields false in either branch.
                return when (oldItem) {
                    is AttendanceUiModel.Header -> newItem is AttendanceUiModel.Header && oldItem == newItem
                    is AttendanceUiModel.Attendance -> newItem is AttendanceUiModel.Attendance && oldItem.month == newItem.month
                }
            }

            override fun areContentsTheSame(
                oldItem: AttendanceUiModel,
                newItem: AttendanceUiModel
            ): Boolean {
                return when (oldItem) {
                    is AttendanceUiModel.Header -> newItem is AttendanceUiModel.Header && oldItem == newItem
                    is AttendanceUiModel.Attendance -> newItem is AttendanceUiModel.Attendance && oldItem == newItem
                }
            }
        }
    }

    /**
     * The header view type comes from the parent adapter, which also inflates that row in
     * super.onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AttendanceUiModel.Header -> HEADER_VIEW_TYPE
            is AttendanceUiModel.Attendance -> ATTENDANCE_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Click listeners are attached once per holder here rather than in bind, so a recycled
            // holder never stacks listeners; the item is looked up at tap time instead.
            ATTENDANCE_VIEW_TYPE -> AttendanceViewHolder(parent).apply {
                sacramentAttendanceCircles.apply {
                    forEachIndexed { i, checkCircleView ->
                        checkCircleView.setOnClickListener {
                            // NO_POSITION occurs while the holder's item is being removed or
                            // updates are pending, and the tap is then ignored.
                            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                val item =
                                    (getItem(bindingAdapterPosition) as? AttendanceUiModel.Attendance)
                                // The circle index i is the week slot. If the month has fewer
                                // entries, say four with i = 5, getOrNull gives null and the view
                                // model is called with null.
                                val sacramentAttendance =
                                    item?.sacramentAttendance?.getOrNull(
                                        i
                                    )
                                viewModel.onSacramentAttendanceClick(sacramentAttendance)
                            }
                        }
                    }
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The as? casts mean a holder and an item of different kinds leave the row unbound instead
        // of throwing.
        val uiModel = getItem(position)
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, uiModel as? AttendanceUiModel.Header)
            is AttendanceViewHolder -> bindAttendance(
                holder,
                uiModel as? AttendanceUiModel.Attendance
            )
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, item: AttendanceUiModel.Header?) {
        item?.apply {
            holder.binding.headerTextView.text = dateUtil.formatFullMonthYear(item.month)
        }
    }

    private fun bindAttendance(holder: AttendanceViewHolder, item: AttendanceUiModel.Attendance?) {
        item?.apply {
            holder.binding.apply {
                // Slots are matched to sacramentAttendance by child index within
                // attendedSacramentLayout. Children that are not CheckCircleView are skipped but
                // still use up an index.
                attendedSacramentLayout.children.forEachIndexed { index, view ->
                    (view as? CheckCircleView)?.apply {
                        val sacramentAttendance = sacramentAttendance.getOrNull(index)
                        // INVISIBLE rather than GONE keeps an empty slot's space, so a four-week
                        // month still lines up with six-week months.
                        visibility =
                            if (sacramentAttendance == null) View.INVISIBLE else View.VISIBLE
                        // The title is formatted even for an empty slot, which passes a null date
                        // to formatMonthDay.
                        setTitle(
                            dateUtil.formatMonthDay(
                                sacramentAttendance?.date,
                                false
                            )
                        )
                        // The status is applied only when the entry has one.
                        sacramentAttendance?.status?.also {
                            setStatus(it)
                        }
                        // Only an entry whose editable is exactly true gets the clickable
                        // background; a missing entry or a null flag gives false.
                        setClickableBackground(sacramentAttendance?.editable == true)
                    }
                }
            }
        }
    }

    class AttendanceViewHolder(
        parent: ViewGroup,
    ) : ViewBindingViewHolder<MonthlySacramentAttendanceBinding>(
        MonthlySacramentAttendanceBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) {
        /**
         * The list is fixed at six slots in week order. A circle's index in this list picks the
         * attendance entry when it is tapped.
         */
        val sacramentAttendanceCircles: List<CheckCircleView> = listOf(
            binding.week1,
            binding.week2,
            binding.week3,
            binding.week4,
            binding.week5,
            binding.week6,
        )
    }
}
