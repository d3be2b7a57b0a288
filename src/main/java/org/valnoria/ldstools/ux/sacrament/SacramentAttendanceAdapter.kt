/*
 * Shows a sacrament attendance report as one list of four row kinds: quarter headers, a line chart
 * of monthly percentages, month rows with up to five weekly attendance fields, and an expander
 * row. Rows are chosen by the Entry subtype, and each holder type is set up once when created and
 * filled from its Entry when bound. Clicks on the expander, week fields and week counter icons go
 * to the view model, and the adapter does not change data itself. The currentWeek property decides
 * which week fields are enabled, so month rows depend on it as well as on their Entry.
 */
package org.valnoria.ldstools.ux.sacrament

import android.icu.text.MessageFormat
import android.os.Build
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.textfield.TextInputLayout
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DefaultHeaderStickyItemBinding
import org.valnoria.ldstools.databinding.ListItemHeaderWithArrowBinding
import org.valnoria.ldstools.databinding.SacramentAttendanceGraphItemBinding
import org.valnoria.ldstools.databinding.SacramentAttendanceMonthItemBinding
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceCurrentWeek
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setTextIfChanged
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.toEpochMonth
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class SacramentAttendanceAdapter(
    private val viewModel: SacramentAttendanceViewModel,
    private val dateUtil: DateUtil,
) : ListAdapter<SacramentAttendanceViewModel.Entry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Compared with each week's date in bindWeek. While it is null, every week field is disabled
     * and no counter icon is shown.
     */
    var currentWeek: SacramentAttendanceCurrentWeek? by adapterNotifyProperty(null)

    /**
     * The when covers every Entry subtype, and each maps to its own view type constant, which
     * onCreateViewHolder turns back into a holder class.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SacramentAttendanceViewModel.Entry.Header -> TYPE_HEADER
        is SacramentAttendanceViewModel.Entry.Graph -> TYPE_GRAPH
        is SacramentAttendanceViewModel.Entry.Month -> TYPE_MONTH
        is SacramentAttendanceViewModel.Entry.Expander -> TYPE_EXPANDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(parent)
            }

            TYPE_GRAPH -> {
                val viewHolder = GraphViewHolder(parent)

                // The chart is styled once per holder here, not on every bind. Only the bottom X
                // axis labels are drawn, and touch, the Y axes, the legend and the description are
                // turned off.
                viewHolder.binding.chart.also { chart ->
                    chart.setTouchEnabled(false)
                    chart.xAxis.also { xAxis ->
                        xAxis.setDrawAxisLine(false)
                        xAxis.setDrawLabels(true)
                        xAxis.setDrawGridLines(false)
                        xAxis.textColor =
                            viewHolder.resolveColorIntResourceId(android.R.attr.textColorSecondary)
                        xAxis.textSize = 10F
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        // X values are the epoch-month numbers set in bindGraph, so each label
                        // turns the float back into a month and formats it. A null format result
                        // gives an empty label.
                        xAxis.valueFormatter = object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                                val month = dateUtil.fromEpochMonth(value.toLong())
                                return dateUtil.formatMonth(month, true) ?: ""
                            }
                        }
                    }
                    chart.axisLeft.isEnabled = false
                    chart.axisRight.isEnabled = false
                    chart.legend.isEnabled = false
                    chart.description.isEnabled = false
                }

                viewHolder
            }

            TYPE_MONTH -> {
                val viewHolder = MonthViewHolder(parent)

                // Listeners are set once, so the row's item is looked up at click time through
                // bindingAdapterPosition. This way a recycled holder acts on the Entry it shows
                // now, and NO_POSITION skips clicks while the row is being removed or has not been
                // laid out.
                viewHolder.weeksInputLayouts.forEachIndexed { index, inputLayout ->
                    inputLayout.setEndIconOnClickListener {
                        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            // The index is the field's place in weeksInputLayouts, which matches
                            // its place in month.weeks.
                            onCounterClicked(index, getItem(viewHolder.bindingAdapterPosition) as? SacramentAttendanceViewModel.Entry.Month)
                        }
                    }
                }
                viewHolder.weeksEditTexts.forEachIndexed { index, editText ->

                    editText.setOnClickListener {
                        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            // Clicking the field reports the same week index to the view model,
                            // which handles entry from there.
                            onAttendanceChanged(index, getItem(viewHolder.bindingAdapterPosition) as? SacramentAttendanceViewModel.Entry.Month)
                        }
                    }
                    // attendance is entered through the click handler, not the keyboard
                    editText.inputType = InputType.TYPE_NULL
                }

                viewHolder
            }

            TYPE_EXPANDER -> {
                val viewHolder = ExpanderViewHolder(parent)

                viewHolder.binding.root.setOnClickListener {
                    viewModel.onExpanderClicked()
                }

                viewHolder
            }

            else -> error("Invalid View Type $viewType")
        }
    }

    /**
     * Dispatches on the holder's class, and each bind helper casts the item with as?, so a holder
     * paired with the wrong Entry kind is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HeaderViewHolder) {
            bindHeader(holder, item)
        } else if (holder is MonthViewHolder) {
            bindMonth(holder, item)
        } else if (holder is GraphViewHolder) {
            bindGraph(holder, item)
        } else if (holder is ExpanderViewHolder) {
            bindExpander(holder, item)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, listItem: SacramentAttendanceViewModel.Entry) {
        (listItem as? SacramentAttendanceViewModel.Entry.Header)?.also {
            holder.binding.item = holder.getString(R.string.quarter_x, it.quarter)
        }
    }

    private fun bindMonth(holder: MonthViewHolder, listItem: SacramentAttendanceViewModel.Entry) {
        (listItem as? SacramentAttendanceViewModel.Entry.Month)?.also { month ->
            with(holder.binding) {
                monthTextView.text = dateUtil.formatMonth(month.month, false)
                // A missing average or percent is shown as 0.
                averageTextView.text = holder.getString(R.string.average_x, month.average ?: 0)
                circleProgressView.setProgress(month.percent ?: 0)

                // Week slots past the end of month.weeks get a null week, which hides that slot in
                // bindWeek.
                holder.weeksInputLayouts.forEachIndexed { index, inputLayout ->
                    bindWeek(inputLayout, inputLayout.editText, month.weeks.getOrNull(index), month.editable)
                }

                week5InputLayout.isVisible = month.weeks.size == 5
            }
        }
    }

    private fun bindWeek(
        inputLayout: TextInputLayout,
        editText: EditText?,
        week: SacramentAttendanceViewModel.WeekEntry?,
        editable: Boolean,
    ) {
        inputLayout.isVisible = week != null
        if (editText == null || week == null) return

        // ICU MessageFormat is only available from API 24 (N). There the hint is the ordinal day
        // of the month, for example 3 becomes "3rd"; older devices show the formatted date.
        inputLayout.hint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MessageFormat.format(ORDINAL_PATTERN, week.date.dayOfMonth)
        } else {
            dateUtil.formatLocalDate(week.date, false)
        }
        // A null attendance shows a single space, not an empty string.
        editText.setTextIfChanged(week.attendance?.toString()?.trim() ?: " ")

        val currentLocalDate = currentWeek?.localDate
        // The counter icon is shown only on the current week of an editable month.
        inputLayout.isEndIconVisible = editable && week.date == currentLocalDate
        // only the current week and earlier weeks can be edited
        inputLayout.isEnabled = when {
            !editable || currentLocalDate == null -> false
            // Example: with the current week on the 10th, weeks on the 3rd and 10th are enabled
            // and the week on the 17th is disabled.
            week.date.isBefore(currentLocalDate) || week.date == currentLocalDate -> true
            else -> false
        }
    }

    private fun bindGraph(holder: GraphViewHolder, listItem: SacramentAttendanceViewModel.Entry) {

        val graph = (listItem as? SacramentAttendanceViewModel.Entry.Graph)
        // A non-Graph item or missing entries give an empty list, which makes the early return
        // below fire.
        val graphEntries = graph?.entries ?: emptyList()
        // months without a percent are skipped, except the last one which is shown as 0
        val entries =
            graphEntries.mapIndexedNotNull { index, entry ->
                when {
                    entry.percent != null -> Entry(entry.month.toEpochMonth().toFloat(), entry.percent.toFloat())
                    index == graphEntries.size - 1 -> Entry(entry.month.toEpochMonth().toFloat(), 0F)
                    else -> null
                }
            }

        // Number of months covered, inclusive. For example, first x 600 and last x 605 give 6.
        // With no points it returns before touching the chart, so the chart keeps whatever it
        // showed before.
        val monthSpan = entries.firstOrNull()?.x?.let { first -> entries.lastOrNull()?.x?.let { it - first + 1 } } ?: return

        with(holder.binding.chart) {
            // Forcing the label count to the month span puts one label on each month from the
            // first point to the last.
            xAxis.setLabelCount(monthSpan.toInt(), true)
            data = LineData(
                LineDataSet(entries, "").also { lineDataSet ->
                    lineDataSet.setDrawCircleHole(false)
                    lineDataSet.setCircleColor(
                        holder.resolveColorIntResourceId(R.attr.colorPrimary)
                    )
                    lineDataSet.lineWidth = 1F
                    lineDataSet.circleRadius = 4F
                    lineDataSet.color =
                        holder.resolveColorIntResourceId(android.R.attr.textColorSecondary)
                    lineDataSet.valueFormatter = PercentValueFormatter
                    lineDataSet.valueTextSize = 12F
                    lineDataSet.valueTextColor =
                        holder.resolveColorIntResourceId(android.R.attr.textColorPrimary)
                }
            )

            // Lets the chart recompute its ranges from the data set that was just assigned.
            notifyDataSetChanged()
        }
    }

    private fun bindExpander(holder: ExpanderViewHolder, listItem: SacramentAttendanceViewModel.Entry) {
        (listItem as? SacramentAttendanceViewModel.Entry.Expander)?.also {
            // The arrow's selected state follows expanded, and the label switches between hiding
            // and showing past months.
            holder.binding.headerArrowImageView.isSelected = it.expanded
            holder.binding.listViewHeaderName.setText(
                when {
                    it.expanded -> R.string.hide_past_months
                    else -> R.string.show_past_months
                }
            )
        }
    }

    /**
     * A null month or an index past its weeks passes null on to the view model.
     */
    internal fun onCounterClicked(index: Int, month: SacramentAttendanceViewModel.Entry.Month?) {
        viewModel.onWeekCounterClicked(month?.weeks?.getOrNull(index))
    }

    internal fun onAttendanceChanged(index: Int, month: SacramentAttendanceViewModel.Entry.Month?) {
        viewModel.onAttendanceClick(month?.weeks?.getOrNull(index))
    }

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<DefaultHeaderStickyItemBinding>(R.layout.default_header_sticky_item, parent)

    class GraphViewHolder(parent: ViewGroup) :
        BindingViewHolder<SacramentAttendanceGraphItemBinding>(R.layout.sacrament_attendance_graph_item, parent)

    class MonthViewHolder(parent: ViewGroup) :
        BindingViewHolder<SacramentAttendanceMonthItemBinding>(R.layout.sacrament_attendance_month_item, parent) {

        /**
         * Both lists keep week 1 to week 5 order, so the same index picks the matching layout and
         * edit text.
         */
        val weeksInputLayouts = with(binding) { listOf(week1InputLayout, week2InputLayout, week3InputLayout, week4InputLayout, week5InputLayout) }
        val weeksEditTexts = with(binding) { listOf(week1EditText, week2EditText, week3EditText, week4EditText, week5EditText) }
    }

    class ExpanderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemHeaderWithArrowBinding>(R.layout.list_item_header_with_arrow, parent)

    /**
     * Point labels are the y value cut to a whole number with a percent sign, so 79.6 shows as
     * "79%". A null entry gets an empty label.
     */
    private object PercentValueFormatter : ValueFormatter() {

        override fun getPointLabel(entry: Entry?): String =
            entry?.let { "${it.y.toInt()}%" } ?: ""
    }

    companion object {

        private const val MAX_WEEKS = 5

        /**
         * ICU MessageFormat pattern that formats argument 0 as an ordinal number.
         */
        private const val ORDINAL_PATTERN = "{0,ordinal}"

        private const val TYPE_HEADER = 1
        private const val TYPE_GRAPH = 2
        private const val TYPE_MONTH = 3
        private const val TYPE_EXPANDER = 4

        /**
         * Both identity and content checks are handed to the Entry's own comparison methods, so
         * ListAdapter's diffing follows whatever rules each Entry subtype defines.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SacramentAttendanceViewModel.Entry> = object : DiffUtil.ItemCallback<SacramentAttendanceViewModel.Entry>() {
            override fun areItemsTheSame(oldItem: SacramentAttendanceViewModel.Entry, newItem: SacramentAttendanceViewModel.Entry): Boolean =
                oldItem.areItemsTheSame(newItem)

            override fun areContentsTheSame(oldItem: SacramentAttendanceViewModel.Entry, newItem: SacramentAttendanceViewModel.Entry): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }
}
