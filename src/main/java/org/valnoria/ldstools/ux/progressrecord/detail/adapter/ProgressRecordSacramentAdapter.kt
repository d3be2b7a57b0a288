/*
 * Shows a list of ProgressRecordSacrament items in a RecyclerView, where each subtype maps to a
 * layout resource id that also serves as its view type. getItemViewType picks the layout,
 * onCreateViewHolder builds the matching holder and attaches its click listeners once, and
 * onBindViewHolder fills the holder from the item at that position. Click handlers look the item
 * up again through bindingAdapterPosition, so a recycled holder reports the item it currently
 * shows. Header and AttendanceMonth share one header layout and holder. DIFF_CALLBACK lets
 * ListAdapter work out row changes whenever a new list is submitted.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.MonthlySacramentAttendanceBinding
import org.valnoria.ldstools.databinding.ProgressRecordButtonBinding
import org.valnoria.ldstools.databinding.ToolsLineItemViewBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setClickableBackground
import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordSacrament
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * clickListener receives attendance-circle and button taps; dateUtil formats month headings and
 * the dates under each circle.
 */
class ProgressRecordSacramentAdapter(
    internal val clickListener: ProgressRecordSacramentAttendanceClickListener,
    private val dateUtil: DateUtil,
) : ListAdapter<ProgressRecordSacrament, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * viewType is always a layout id returned by getItemViewType; any other value ends in error,
     * which throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_default_header -> {
                HeaderViewHolder(parent)
            }

            R.layout.tools_line_item_view -> {
                LineItemViewHolder(parent)
            }

            R.layout.monthly_sacrament_attendance -> {
                AttendanceViewHolder(parent)
                    .apply {
                        // Circle index maps to the attendance entry at the same index, so if the
                        // item has four entries and week5 is tapped, or the row is no longer an
                        // Attendance, the listener gets null.
                        sacramentAttendanceCircles.forEachIndexed { index, checkCircleView ->
                            checkCircleView.setOnClickListener {
                                // Taps are ignored while the holder has no adapter position, for
                                // example after removal and before the next layout, because
                                // getItem would fail for that position.
                                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                    clickListener.onSacramentAttendanceClick(
                                        (getItem(bindingAdapterPosition) as? ProgressRecordSacrament.Attendance)?.sacramentAttendance?.getOrNull(
                                            index
                                        )
                                    )
                                }
                            }
                        }
                    }
            }

            R.layout.progress_record_button -> {
                ButtonViewHolder(parent)
                    .apply {
                        binding.button.setOnClickListener {
                            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                // The listener gets the current row's ProgressRecordButton, or
                                // null if that row is not a Button.
                                clickListener.onButtonClicked((getItem(bindingAdapterPosition) as? ProgressRecordSacrament.Button)?.button)
                            }
                        }
                    }
            }

            else -> {
                error("Invalid View Type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItemViewType already matched holder and item, so the safe casts only guard against
        // mismatch, and each bind helper returns early on null; the header holder takes the item
        // unchecked because two subtypes share it.
        when (holder) {
            is HeaderViewHolder -> bindHeaderHolder(holder, item)
            is AttendanceViewHolder -> bindAttendanceHolder(
                holder,
                item as? ProgressRecordSacrament.Attendance
            )

            is ButtonViewHolder -> bindButtonHolder(
                holder,
                item as? ProgressRecordSacrament.Button
            )

            is LineItemViewHolder -> bindLineItemHolder(
                holder,
                item as? ProgressRecordSacrament.InfoText
            )
        }
    }

    private fun bindLineItemHolder(
        holder: LineItemViewHolder,
        item: ProgressRecordSacrament.InfoText?
    ) {
        item ?: return
        with(holder.binding.titleTextView) {
            text = item.title
            setTextColor(holder.resolveColorIntResourceId(item.textColorAttr))
        }
        with(holder.binding.subtitleTextView) {
            text = item.subtitle
            // A null or blank subtitle is hidden so that it takes up no space under the title.
            visibility = if (!item.subtitle.isNullOrBlank()) View.VISIBLE else View.GONE
        }
        with(holder.binding.iconView) {
            imageTintList =
                ColorStateList.valueOf(holder.resolveColorIntResourceId(R.attr.lineItemIconColor))
            // The drawable is cleared for null icons so that a recycled holder drops the icon of
            // its previous item.
            if (item.icon == null) setImageDrawable(null) else setImageResource(item.icon!!)
            visibility = if (item.icon == null) View.GONE else View.VISIBLE
        }
    }

    private fun bindHeaderHolder(holder: HeaderViewHolder, header: ProgressRecordSacrament) {
        // Header rows use a string resource and the header color, AttendanceMonth rows use the
        // formatted month with the primary text color, and anything else gets empty text.
        val (headerText, textColorResId) = if (header is ProgressRecordSacrament.Header) {
            Pair(
                holder.getString(header.headerId), R.attr.progressRecordHeaderColorPrimary
            )
        } else if (header is ProgressRecordSacrament.AttendanceMonth) {
            Pair(
                dateUtil.formatFullMonthYear(header.month), android.R.attr.textColorPrimary
            )
        } else {
            Pair("", R.attr.progressRecordHeaderColorPrimary)
        }

        holder.binding.item = headerText
        holder.binding.listViewHeaderName.setTextColor(
            holder.resolveColorIntResourceId(
                textColorResId
            )
        )
    }

    private fun bindAttendanceHolder(
        holder: AttendanceViewHolder,
        attendance: ProgressRecordSacrament.Attendance?
    ) {
        attendance ?: return
        // The index counts every child of the layout, so a child that is not a CheckCircleView
        // still uses up an index and shifts which entry the later circles show.
        val children = holder.binding.attendedSacramentLayout.children
        children.forEachIndexed { index, view ->
            (view as? CheckCircleView)?.run {
                val covenantPathSacramentAttendance = attendance.sacramentAttendance.getOrNull(index)
                // INVISIBLE keeps the slot's width, so a month with four entries leaves weeks five
                // and six as blank spaces and the columns stay aligned.
                visibility = if (covenantPathSacramentAttendance == null) View.INVISIBLE else View.VISIBLE
                title = dateUtil.formatMonthDay(covenantPathSacramentAttendance?.date, attendance.showMonth)
                // Status is set only for existing entries; a missing entry keeps its old status,
                // but that view is invisible anyway.
                covenantPathSacramentAttendance?.getStatus(attendance.canEdit)?.let { setStatus(it) }
                // Only the background follows canEdit; the click listener set in
                // onCreateViewHolder still fires when editing is off.
                setClickableBackground(attendance.canEdit)
            }
        }
    }

    private fun bindButtonHolder(holder: ButtonViewHolder, button: ProgressRecordSacrament.Button?) {
        button ?: return
        holder.binding.button.text = button.buttonText
    }

    /**
     * The when has no else branch, so it compiles only while it covers every subtype, and a new
     * subtype needs a branch here and in DIFF_CALLBACK.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ProgressRecordSacrament.Header -> R.layout.list_item_default_header
            is ProgressRecordSacrament.Button -> R.layout.progress_record_button
            is ProgressRecordSacrament.Attendance -> R.layout.monthly_sacrament_attendance
            is ProgressRecordSacrament.InfoText -> R.layout.tools_line_item_view
            is ProgressRecordSacrament.AttendanceMonth -> R.layout.list_item_default_header

        }
    }

    /**
     * Plain view-binding holder for InfoText rows, inflated without being attached so that
     * RecyclerView can add it.
     */
    class LineItemViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ToolsLineItemViewBinding>(
            ToolsLineItemViewBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    /**
     * A data-binding holder, filled by setting binding.item rather than by setting views directly.
     */
    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    class AttendanceViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<MonthlySacramentAttendanceBinding>(
            MonthlySacramentAttendanceBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        ) {
        /**
         * The order of this list sets the index that the click handler uses to pick an entry from
         * sacramentAttendance.
         */
        val sacramentAttendanceCircles = listOf(
            binding.week1,
            binding.week2,
            binding.week3,
            binding.week4,
            binding.week5,
            binding.week6,
        )
    }

    class ButtonViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordButtonBinding>(
        ProgressRecordButtonBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    )

    companion object {
        /**
         * Identity keys per subtype are headerId, month, summary with month, button and title; two
         * items of different subtypes are never the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressRecordSacrament>() {
            override fun areItemsTheSame(
                oldItem: ProgressRecordSacrament, newItem: ProgressRecordSacrament
            ): Boolean {
                return when (oldItem) {
                    is ProgressRecordSacrament.Header -> newItem is ProgressRecordSacrament.Header && oldItem.headerId == newItem.headerId
                    is ProgressRecordSacrament.AttendanceMonth -> newItem is ProgressRecordSacrament.AttendanceMonth && oldItem.month == newItem.month
                    is ProgressRecordSacrament.Attendance -> newItem is ProgressRecordSacrament.Attendance && oldItem.summary == newItem.summary && oldItem.month == newItem.month
                    is ProgressRecordSacrament.Button -> newItem is ProgressRecordSacrament.Button && oldItem.button == newItem.button
                    is ProgressRecordSacrament.InfoText -> newItem is ProgressRecordSacrament.InfoText && oldItem.title == newItem.title
                }
            }

            // Contents are compared with equals on the whole item, so any changed property causes
            // a rebind.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ProgressRecordSacrament, newItem: ProgressRecordSacrament
            ): Boolean {
                return when (oldItem) {
                    is ProgressRecordSacrament.Header -> newItem is ProgressRecordSacrament.Header && oldItem == newItem
                    is ProgressRecordSacrament.AttendanceMonth -> newItem is ProgressRecordSacrament.AttendanceMonth && oldItem == newItem
                    is ProgressRecordSacrament.Attendance -> newItem is ProgressRecordSacrament.Attendance && oldItem == newItem
                    is ProgressRecordSacrament.Button -> newItem is ProgressRecordSacrament.Button && oldItem == newItem
                    is ProgressRecordSacrament.InfoText -> newItem is ProgressRecordSacrament.InfoText && oldItem == newItem
                }
            }
        }
    }
}
